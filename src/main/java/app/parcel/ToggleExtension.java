/*
 * Holds one boolean read by its own creator kind 14, so its layout is separate from the
 * FlagCreator types.
 */
package app.parcel;

import android.os.Parcelable;

/** An extension holding one flag. Read by {@code new MultiParcelCreator(14)}. */
public final class ToggleExtension {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<ToggleExtension> CREATOR = new MultiParcelCreator(14);

    public final boolean flag;

    public ToggleExtension(boolean flag) {
        this.flag = flag;
    }
}
