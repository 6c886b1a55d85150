package app.parcel;

import android.os.ResultReceiver;

import java.util.ArrayList;

/**
 * A request to create a credential, with its nested parts.
 * Read by {@code new MultiParcelCreator(2)}.
 */
public final class CredentialRequest {
    public final RelyingPartyEntity rpEntity;
    public final TunnelRequest assertionData;
    public final byte[] salt;
    public final ArrayList<CredentialParameter> excludeCredentials;
    public final Double rawMaxSkippedPrfEvals;
    public final ArrayList<CredentialDescriptor> enumeratedDevices;
    public final CredentialProperties credentialProperties;
    public final Integer rawRequestedPinLength;
    public final ProviderInfo provider;
    public final String rawPrf;
    public final RequestExtensions attestationData;
    public final String seedP1;
    public final ResultReceiver resultReceiver;

    public CredentialRequest(RelyingPartyEntity rpEntity, TunnelRequest assertionData, byte[] salt,
            ArrayList<CredentialParameter> excludeCredentials, Double rawMaxSkippedPrfEvals,
            ArrayList<CredentialDescriptor> enumeratedDevices,
            CredentialProperties credentialProperties, Integer rawRequestedPinLength,
            ProviderInfo provider, String rawPrf, RequestExtensions attestationData, String seedP1,
            ResultReceiver resultReceiver) {
        this.rpEntity = rpEntity;
        this.assertionData = assertionData;
        this.salt = salt;
        this.excludeCredentials = excludeCredentials;
        this.rawMaxSkippedPrfEvals = rawMaxSkippedPrfEvals;
        this.enumeratedDevices = enumeratedDevices;
        this.credentialProperties = credentialProperties;
        this.rawRequestedPinLength = rawRequestedPinLength;
        this.provider = provider;
        this.rawPrf = rawPrf;
        this.attestationData = attestationData;
        this.seedP1 = seedP1;
        this.resultReceiver = resultReceiver;
    }
}
