/*
 * Holds the outcome of a credential request: status and client data strings, authenticator bytes,
 * an attestation or an assertion response, a coded message, result extensions and an error
 * message.
 */
package app.parcel;

/** The result of a credential request. Read by {@code new MultiParcelCreator(3)}. */
public final class CredentialResult {
    public final String rawStatus;
    public final String rawClientDataJSON;
    public final byte[] authenticatorData;
    public final AttestationResponse attestationResponse;
    public final AssertionResponse assertionResponse;
    public final CodedMessage codedMessage;
    public final ResultExtensions extensions;
    public final String errorMessage;

    /**
     * Stores all eight values as given with no cross-checks, so any combination of set and null
     * fields can be built.
     */
    public CredentialResult(String rawStatus, String rawClientDataJSON, byte[] authenticatorData,
            AttestationResponse attestationResponse, AssertionResponse assertionResponse,
            CodedMessage codedMessage, ResultExtensions extensions, String errorMessage) {
        this.rawStatus = rawStatus;
        this.rawClientDataJSON = rawClientDataJSON;
        this.authenticatorData = authenticatorData;
        this.attestationResponse = attestationResponse;
        this.assertionResponse = assertionResponse;
        this.codedMessage = codedMessage;
        this.extensions = extensions;
        this.errorMessage = errorMessage;
    }
}
