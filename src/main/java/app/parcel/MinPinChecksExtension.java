/*
 * Wraps a single boolean; CREATOR is a FlagCreator that reads a FlagExtension from the parcel and
 * passes its flag to this constructor.
 */
package app.parcel;

import android.os.Parcelable;

/** Asks for the minimum PIN checks. One flag in field 1, read through kind 20's layout. */
public final class MinPinChecksExtension {
    public static final Parcelable.Creator<MinPinChecksExtension> CREATOR =
            new FlagExtension.FlagCreator<>(MinPinChecksExtension::new,
                    MinPinChecksExtension[]::new);

    public final boolean flag;

    public MinPinChecksExtension(boolean flag) {
        this.flag = flag;
    }
}
