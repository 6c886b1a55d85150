/*
 * Collects the extensions returned with a credential result: a length range list, a salt pair, a
 * flag, a flagged blob and a tag string.
 */
package app.parcel;

import android.os.Parcelable;

/** The extensions of a credential result. Read by {@code new MultiParcelCreator(18)}. */
public final class ResultExtensions {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<ResultExtensions> CREATOR = new MultiParcelCreator(18);

    public final LengthRangeList rules;
    public final SaltPair marker;
    /**
     * A plain FlagExtension, read by kind 20 directly rather than through FlagCreator.
     */
    public final FlagExtension meta;
    public final FlaggedBlob capability;
    public final String tag;

    public ResultExtensions(LengthRangeList rules, SaltPair marker, FlagExtension meta,
            FlaggedBlob capability, String tag) {
        this.rules = rules;
        this.marker = marker;
        this.meta = meta;
        this.capability = capability;
        this.tag = tag;
    }
}
