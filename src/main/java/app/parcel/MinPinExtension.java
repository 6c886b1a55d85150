/*
 * Wraps a single boolean; its CREATOR is a FlagCreator that reads a FlagExtension and passes that
 * flag here.
 */
package app.parcel;

import android.os.Parcelable;

/** Asks for the minimum PIN length. One flag in field 1, read through kind 20's layout. */
public final class MinPinExtension {
    public static final Parcelable.Creator<MinPinExtension> CREATOR =
            new FlagExtension.FlagCreator<>(MinPinExtension::new, MinPinExtension[]::new);

    public final boolean flag;

    public MinPinExtension(boolean flag) {
        this.flag = flag;
    }
}
