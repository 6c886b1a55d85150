/*
 * Holds a two-dimensional byte array read by its CREATOR; the outer array and every inner array
 * are kept as given, not copied.
 */
package app.parcel;

import android.os.Parcelable;

/** A list of byte arrays. Read by {@code new MultiParcelCreator(1)}. */
public final class ByteArraysExtension {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<ByteArraysExtension> CREATOR = new MultiParcelCreator(1);

    public final byte[][] extension;

    public ByteArraysExtension(byte[][] extension) {
        this.extension = extension;
    }
}
