/*
 * Describes one credential by its id, kept both as a string and as raw bytes, plus the list of
 * Transport values from the Google Play services FIDO library that can reach it.
 */
package app.parcel;

import android.os.Parcelable;

import com.google.android.gms.fido.common.Transport;

import java.util.ArrayList;

/**
 * A credential id with its bytes and the transports that reach it.
 * Read by {@code new MultiParcelCreator(4)}.
 */
public final class CredentialDescriptor {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<CredentialDescriptor> CREATOR = new MultiParcelCreator(4);

    public final String id;
    public final byte[] idBytes;
    public final ArrayList<Transport> transports;

    public CredentialDescriptor(String id, byte[] idBytes, ArrayList<Transport> transports) {
        this.id = id;
        this.idBytes = idBytes;
        this.transports = transports;
    }
}
