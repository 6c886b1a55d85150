/*
 * Holds one string read by its CREATOR and stores it as given; nothing here checks it against
 * AlgorithmOption or any other set.
 */
package app.parcel;

import android.os.Parcelable;

/** An extension holding one string. Read by {@code new MultiParcelCreator(10)}. */
public final class TextExtension {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<TextExtension> CREATOR = new MultiParcelCreator(10);

    public final String algorithmStr;

    public TextExtension(String algorithmStr) {
        this.algorithmStr = algorithmStr;
    }
}
