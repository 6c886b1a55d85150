/*
 * Wraps a list of LengthRangeEntry values read by its CREATOR; the list reference is kept as
 * given, so anyone holding it can still change it.
 */
package app.parcel;

import android.os.Parcelable;

import java.util.ArrayList;

/** A list of length ranges. Read by {@code new MultiParcelCreator(16)}. */
public final class LengthRangeList {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<LengthRangeList> CREATOR = new MultiParcelCreator(16);

    public final ArrayList<LengthRangeEntry> list;

    public LengthRangeList(ArrayList<LengthRangeEntry> list) {
        this.list = list;
    }
}
