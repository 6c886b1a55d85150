/*
 * Wraps a list of TimedPayload values read by its CREATOR; the list is kept by reference, so its
 * contents can change after construction.
 */
package app.parcel;

import android.os.Parcelable;

import java.util.ArrayList;

/** A list of timed payloads. Read by {@code new MultiParcelCreator(29)}. */
public final class TimedPayloadList {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<TimedPayloadList> CREATOR = new MultiParcelCreator(29);

    public final ArrayList<TimedPayload> exts;

    public TimedPayloadList(ArrayList<TimedPayload> exts) {
        this.exts = exts;
    }
}
