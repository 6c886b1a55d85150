/*
 * Holds a long deadline and three byte arrays read by its CREATOR.
 */
package app.parcel;

import android.os.Parcelable;

/** A payload with its deadline, nonce and signature. Read by {@code new MultiParcelCreator(28)}. */
public final class TimedPayload {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<TimedPayload> CREATOR = new MultiParcelCreator(28);

    /**
     * Stored as read; nothing here compares it with a clock.
     */
    public final long deadline;
    public final byte[] resp;
    public final byte[] nonce;
    public final byte[] sig;

    /**
     * The array references are kept as passed, not copied.
     */
    public TimedPayload(long deadline, byte[] resp, byte[] nonce, byte[] sig) {
        this.deadline = deadline;
        this.resp = resp;
        this.nonce = nonce;
        this.sig = sig;
    }
}
