/*
 * Holds two strings read by its CREATOR, a title and a tags string, stored as given with no
 * parsing or checks.
 */
package app.parcel;

import android.os.Parcelable;

/** The provider of a credential. Read by {@code new MultiParcelCreator(12)}. */
public final class ProviderInfo {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<ProviderInfo> CREATOR = new MultiParcelCreator(12);

    public final String title;
    public final String tags;

    public ProviderInfo(String title, String tags) {
        this.title = title;
        this.tags = tags;
    }
}
