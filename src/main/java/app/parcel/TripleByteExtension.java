/*
 * Holds three ByteSequence values and an int transport code read by its CREATOR. Each ByteSequence
 * keeps a private copy, so the three byte fields stay fixed after construction.
 */
package app.parcel;

import android.os.Parcelable;

import bytes.ByteSequence;

/** Three byte sequences and a transport code. Read by {@code new MultiParcelCreator(0)}. */
public final class TripleByteExtension {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<TripleByteExtension> CREATOR = new MultiParcelCreator(0);

    public final ByteSequence authenticatorData;
    public final ByteSequence clientDataJSON;
    public final ByteSequence signature;
    /**
     * A plain int whose meaning is not checked here.
     */
    public final int transport;

    public TripleByteExtension(ByteSequence authenticatorData, ByteSequence clientDataJSON,
            ByteSequence signature, int transport) {
        this.authenticatorData = authenticatorData;
        this.clientDataJSON = clientDataJSON;
        this.signature = signature;
        this.transport = transport;
    }
}
