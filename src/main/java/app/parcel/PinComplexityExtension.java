/*
 * Wraps a single boolean; CREATOR is a FlagCreator that reads a FlagExtension from the parcel and
 * passes its flag to this constructor.
 */
package app.parcel;

import android.os.Parcelable;

/** Asks for the PIN complexity policy. One flag in field 1, read through kind 20's layout. */
public final class PinComplexityExtension {
    public static final Parcelable.Creator<PinComplexityExtension> CREATOR =
            new FlagExtension.FlagCreator<>(PinComplexityExtension::new,
                    PinComplexityExtension[]::new);

    public final boolean flag;

    public PinComplexityExtension(boolean flag) {
        this.flag = flag;
    }
}
