/*
 * Carries a string with a minimum and a maximum int read by its CREATOR.
 */
package app.parcel;

import android.os.Parcelable;

/** A message with a range of codes. Read by {@code new MultiParcelCreator(25)}. */
public final class CodedMessage {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<CodedMessage> CREATOR = new MultiParcelCreator(25);

    public final String props;
    public final int minValue;
    public final int maxValue;

    /**
     * Stores both bounds exactly as given; this constructor imposes no order between minValue and
     * maxValue.
     */
    public CodedMessage(String props, int minValue, int maxValue) {
        this.props = props;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }
}
