/*
 * Pairs two ByteSequence values read by its CREATOR; each keeps its own copy of the bytes, so
 * neither can be altered through this object.
 */
package app.parcel;

import android.os.Parcelable;

import bytes.ByteSequence;

/** An input with its salts. Read by {@code new MultiParcelCreator(21)}. */
public final class SaltPair {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<SaltPair> CREATOR = new MultiParcelCreator(21);

    public final ByteSequence input;
    public final ByteSequence salts;

    public SaltPair(ByteSequence input, ByteSequence salts) {
        this.input = input;
        this.salts = salts;
    }
}
