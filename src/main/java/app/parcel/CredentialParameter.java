/*
 * Pairs a string with an algorithm number read by its CREATOR.
 */
package app.parcel;

import android.os.Parcelable;

/** A credential type with its algorithm. Read by {@code new MultiParcelCreator(5)}. */
public final class CredentialParameter {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<CredentialParameter> CREATOR = new MultiParcelCreator(5);

    public final String schemePicker;
    /**
     * This is a boxed Integer, so it can hold null as well as a number.
     */
    public final Integer format;

    public CredentialParameter(String schemePicker, Integer format) {
        this.schemePicker = schemePicker;
        this.format = format;
    }
}
