/*
 * Collects the optional pieces of a credential request into one object, each field typed by the
 * extension class whose CREATOR reads it. Seven fields (credProps, thirdFactor, minPin, largeBlob,
 * pinComplexity, minPinChecks and apdu) share FlagExtension's layout through FlagCreator, so each
 * carries just one flag; the remaining fields have layouts of their own.
 */
package app.parcel;

import android.os.Parcelable;

/** The extensions of a credential request. Read by {@code new MultiParcelCreator(19)}. */
public final class RequestExtensions {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<RequestExtensions> CREATOR = new MultiParcelCreator(19);

    public final CredPropsExtension credProps;
    public final TimedPayloadList hmac;
    /**
     * A one-flag type with its own creator kind 14, unlike the FlagCreator types.
     */
    public final ToggleExtension change;
    public final ThirdFactorExtension thirdFactor;
    public final MinPinExtension minPin;
    public final LargeBlobExtension largeBlob;
    public final PinComplexityExtension pinComplexity;
    public final MinPinChecksExtension minPinChecks;
    public final ApduExtension apdu;
    public final ByteArraysExtension blob;
    public final TextExtension alg;
    /**
     * Holds three ByteSequence copies and a transport int.
     */
    public final TripleByteExtension gather;

    public RequestExtensions(CredPropsExtension credProps, TimedPayloadList hmac,
            ToggleExtension change, ThirdFactorExtension thirdFactor, MinPinExtension minPin,
            LargeBlobExtension largeBlob, PinComplexityExtension pinComplexity,
            MinPinChecksExtension minPinChecks, ApduExtension apdu, ByteArraysExtension blob,
            TextExtension alg, TripleByteExtension gather) {
        this.credProps = credProps;
        this.hmac = hmac;
        this.change = change;
        this.thirdFactor = thirdFactor;
        this.minPin = minPin;
        this.largeBlob = largeBlob;
        this.pinComplexity = pinComplexity;
        this.minPinChecks = minPinChecks;
        this.apdu = apdu;
        this.blob = blob;
        this.alg = alg;
        this.gather = gather;
    }
}
