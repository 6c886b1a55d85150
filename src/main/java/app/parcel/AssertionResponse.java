/*
 * Groups five byte arrays that its CREATOR reads from a parcel.
 */
package app.parcel;

import android.os.Parcelable;

/** The five byte arrays of an assertion response. Read by {@code new MultiParcelCreator(23)}. */
public final class AssertionResponse {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<AssertionResponse> CREATOR = new MultiParcelCreator(23);

    public final byte[] saltEnc;
    public final byte[] saltAuth;
    public final byte[] nonce;
    public final byte[] exchange;
    public final byte[] model;

    /**
     * Stores each array reference as given, without copying, so a caller that changes a passed
     * array also changes the field.
     */
    public AssertionResponse(byte[] saltEnc, byte[] saltAuth, byte[] nonce, byte[] exchange,
            byte[] model) {
        this.saltEnc = saltEnc;
        this.saltAuth = saltAuth;
        this.nonce = nonce;
        this.exchange = exchange;
        this.model = model;
    }
}
