/*
 * Holds a name, a blocked state and two further strings read by its CREATOR.
 */
package app.parcel;

import android.os.Parcelable;

/** The properties of a credential. Read by {@code new MultiParcelCreator(26)}. */
public final class CredentialProperties {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<CredentialProperties> CREATOR = new MultiParcelCreator(26);

    public final String name;
    /**
     * This is a boxed Boolean with three states: true, false or null.
     */
    public final Boolean blocked;
    /**
     * Kept as a String, not a number; nothing here parses it.
     */
    public final String saltLen;
    public final String extra;

    public CredentialProperties(String name, Boolean blocked, String saltLen, String extra) {
        this.name = name;
        this.blocked = blocked;
        this.saltLen = saltLen;
        this.extra = extra;
    }
}
