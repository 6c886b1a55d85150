/*
 * Carries three byte arrays and a string array that its CREATOR reads, keeping every array
 * reference exactly as passed to the constructor.
 */
package app.parcel;

import android.os.Parcelable;

/** An attestation response with its transports. Read by {@code new MultiParcelCreator(24)}. */
public final class AttestationResponse {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<AttestationResponse> CREATOR = new MultiParcelCreator(24);

    public final byte[] rawId;
    public final byte[] clientId;
    public final byte[] attestationObj;
    /**
     * Transport names stay raw strings; nothing here checks them against a known set.
     */
    public final String[] transports;

    public AttestationResponse(byte[] rawId, byte[] clientId, byte[] attestationObj,
            String[] transports) {
        this.rawId = rawId;
        this.clientId = clientId;
        this.attestationObj = attestationObj;
        this.transports = transports;
    }
}
