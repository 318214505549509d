/*
 * Declares a single method that turns a Context into an array of class names.
 */
package net.mivorio.dev608332.app599081;

import android.content.Context;

public interface ClassNameProvider
{
    String[] getClassNamesArray(Context context);
}
