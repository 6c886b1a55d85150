/*
 * Holds an int score and two short lengths read by its CREATOR.
 */
package app.parcel;

import android.os.Parcelable;

/** A score with a length range. Read by {@code new MultiParcelCreator(17)}. */
public final class LengthRangeEntry {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<LengthRangeEntry> CREATOR = new MultiParcelCreator(17);

    public final int score;
    /**
     * Being shorts, both bounds are limited to -32768 through 32767.
     */
    public final short minLen;
    public final short maxLen;

    public LengthRangeEntry(int score, short minLen, short maxLen) {
        this.score = score;
        this.minLen = minLen;
        this.maxLen = maxLen;
    }
}
