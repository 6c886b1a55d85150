/*
 * Wraps a single boolean; CREATOR is a FlagCreator that builds a FlagExtension from the parcel and
 * passes its flag to this constructor.
 */
package app.parcel;

import android.os.Parcelable;

/** Asks for APDU transport. One flag in field 1, read through kind 20's layout. */
public final class ApduExtension {
    public static final Parcelable.Creator<ApduExtension> CREATOR =
            new FlagExtension.FlagCreator<>(ApduExtension::new, ApduExtension[]::new);

    public final boolean flag;

    public ApduExtension(boolean flag) {
        this.flag = flag;
    }
}
