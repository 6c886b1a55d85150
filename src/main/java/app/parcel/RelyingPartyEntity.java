/*
 * Holds three strings read by its CREATOR and stores them as given.
 */
package app.parcel;

import android.os.Parcelable;

/** The relying party. Read by {@code new MultiParcelCreator(6)}. */
public final class RelyingPartyEntity {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<RelyingPartyEntity> CREATOR = new MultiParcelCreator(6);

    /**
     * Like rawPrf, this name recurs in CredentialRequest, but the fields there are set
     * independently of these.
     */
    public final String seedP1;
    public final String seedP2;
    public final String rawPrf;

    public RelyingPartyEntity(String seedP1, String seedP2, String rawPrf) {
        this.seedP1 = seedP1;
        this.seedP2 = seedP2;
        this.rawPrf = rawPrf;
    }
}
