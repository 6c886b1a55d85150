/*
 * Holds the parts of a request routed through a tunnel: raw request bytes and three strings, all
 * stored as given.
 */
package app.parcel;

import android.os.Parcelable;

/** A request sent through a tunnel server. Read by {@code new MultiParcelCreator(8)}. */
public final class TunnelRequest {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<TunnelRequest> CREATOR = new MultiParcelCreator(8);

    /**
     * Kept by reference, not copied, unlike the ByteSequence fields elsewhere in this package.
     */
    public final byte[] localRequest;
    /**
     * Strings are immutable, so localRequest is the only field whose contents can change
     * afterwards.
     */
    public final String tunnelServerDomain;
    public final String authenticatorClientDataJson;
    public final String channelBindingValue;

    public TunnelRequest(byte[] localRequest, String tunnelServerDomain,
            String authenticatorClientDataJson, String channelBindingValue) {
        this.localRequest = localRequest;
        this.tunnelServerDomain = tunnelServerDomain;
        this.authenticatorClientDataJson = authenticatorClientDataJson;
        this.channelBindingValue = channelBindingValue;
    }
}
