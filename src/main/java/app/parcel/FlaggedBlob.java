/*
 * Pairs a boolean with a ByteSequence read by its CREATOR; the ByteSequence keeps its own copy, so
 * the blob cannot be changed through this object.
 */
package app.parcel;

import android.os.Parcelable;

import bytes.ByteSequence;

/** A flag with a blob. Read by {@code new MultiParcelCreator(22)}. */
public final class FlaggedBlob {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<FlaggedBlob> CREATOR = new MultiParcelCreator(22);

    public final boolean flag;
    public final ByteSequence blob;

    public FlaggedBlob(boolean flag, ByteSequence blob) {
        this.flag = flag;
        this.blob = blob;
    }
}
