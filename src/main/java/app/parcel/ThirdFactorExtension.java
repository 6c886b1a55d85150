/*
 * Wraps a single boolean; its CREATOR is a FlagCreator that reads a FlagExtension and passes that
 * flag to this constructor.
 */
package app.parcel;

import android.os.Parcelable;

/** Asks for a third factor. One flag in field 1, read through kind 20's layout. */
public final class ThirdFactorExtension {
    public static final Parcelable.Creator<ThirdFactorExtension> CREATOR =
            new FlagExtension.FlagCreator<>(ThirdFactorExtension::new, ThirdFactorExtension[]::new);

    public final boolean flag;

    public ThirdFactorExtension(boolean flag) {
        this.flag = flag;
    }
}
