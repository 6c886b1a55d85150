/*
 * Gathers the parts of a credential creation request: the relying party, a tunnel request, a salt,
 * lists of credential parameters and descriptors, properties, a provider, extensions and a
 * ResultReceiver. Each nested type comes from its own CREATOR, so this class only holds the
 * assembled parts and stores every reference as given.
 */
package app.parcel;

import android.os.ResultReceiver;

import java.util.ArrayList;

/**
 * A request to create a credential, with its nested parts.
 * Read by {@code new MultiParcelCreator(2)}.
 */
public final class CredentialRequest {
    public final RelyingPartyEntity rpEntity;
    public final TunnelRequest tunnelRequest;
    public final byte[] salt;
    public final ArrayList<CredentialParameter> parameters;
    /**
     * Boxed, so null stays distinct from any number.
     */
    public final Double rawMaxSkippedPrfEvals;
    public final ArrayList<CredentialDescriptor> descriptors;
    public final CredentialProperties credentialProperties;
    /**
     * Boxed Integer, so null is distinct from 0.
     */
    public final Integer rawRequestedPinLength;
    public final ProviderInfo provider;
    public final String rawPrf;
    public final RequestExtensions extensions;
    /**
     * A string field of the request itself, set independently of rpEntity.seedP1.
     */
    public final String seedP1;
    /**
     * An Android ResultReceiver, which the receiving side can use to send a result code and a
     * Bundle back to whoever created it.
     */
    public final ResultReceiver resultReceiver;

    public CredentialRequest(RelyingPartyEntity rpEntity, TunnelRequest tunnelRequest, byte[] salt,
            ArrayList<CredentialParameter> parameters, Double rawMaxSkippedPrfEvals,
            ArrayList<CredentialDescriptor> descriptors,
            CredentialProperties credentialProperties, Integer rawRequestedPinLength,
            ProviderInfo provider, String rawPrf, RequestExtensions extensions, String seedP1,
            ResultReceiver resultReceiver) {
        this.rpEntity = rpEntity;
        this.tunnelRequest = tunnelRequest;
        this.salt = salt;
        this.parameters = parameters;
        this.rawMaxSkippedPrfEvals = rawMaxSkippedPrfEvals;
        this.descriptors = descriptors;
        this.credentialProperties = credentialProperties;
        this.rawRequestedPinLength = rawRequestedPinLength;
        this.provider = provider;
        this.rawPrf = rawPrf;
        this.extensions = extensions;
        this.seedP1 = seedP1;
        this.resultReceiver = resultReceiver;
    }
}
