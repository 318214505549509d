/*
 * Parcelable creator for AudioItem: createFromParcel reads nothing from the parcel and returns a
 * new AudioItem, and newArray allocates an array of nulls.
 */
package net.mivorio.dev608332.app599081;

import android.os.Parcel;
import android.os.Parcelable;

final class AudioItemCreator implements Parcelable.Creator<AudioItem> {
	@Override
	public final AudioItem createFromParcel(Parcel p) {
		return new AudioItem();
	}

	@Override
	public final AudioItem[] newArray(int size) {
		return new AudioItem[size];
	}
}
