/*
 * Wraps a single boolean; its CREATOR is a FlagCreator that reads a FlagExtension and passes that
 * flag to this constructor.
 */
package app.parcel;

import android.os.Parcelable;

/** Asks for large blob support. One flag in field 1, read through kind 20's layout. */
public final class LargeBlobExtension {
    public static final Parcelable.Creator<LargeBlobExtension> CREATOR =
            new FlagExtension.FlagCreator<>(LargeBlobExtension::new, LargeBlobExtension[]::new);

    public final boolean flag;

    public LargeBlobExtension(boolean flag) {
        this.flag = flag;
    }
}
