/*
 * Round-trips through a parcel with no fields; the tests write one and read an AudioItem back.
 */
package net.mivorio.dev608332.app599081;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An audio item that carries no state of its own, so it writes nothing to a parcel and its
 * creator reads nothing back.
 */
public final class AudioItem implements Parcelable
{
    public static final Parcelable.Creator<AudioItem> CREATOR = new AudioItemCreator();

    AudioItem()
    {
    }

    @Override
    public final int describeContents()
    {
        // Zero flags no file descriptor among the parceled contents.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
    }
}
