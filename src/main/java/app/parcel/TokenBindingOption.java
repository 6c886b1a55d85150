/*
 * Maps token binding strings to enum constants and rejects others with a checked exception.
 */
package app.parcel;

/**
 * The state of token binding, as Web Authentication names it.
 * Read by {@code new MultiParcelCreator(13)}.
 */
public enum TokenBindingOption {
    PRESENT("present"), SUPPORTED("supported");

    public final String value;

    TokenBindingOption(String value) {
        this.value = value;
    }

    /**
     * Only an exact match is accepted: "present" gives PRESENT, while "Present", any other string
     * or null throws.
     */
    public static TokenBindingOption fromString(String value)
            throws UnsupportedTokenBindingOptionException {
        for (TokenBindingOption option : values()) {
            if (option.value.equals(value)) {
                return option;
            }
        }
        throw new UnsupportedTokenBindingOptionException(value);
    }
}
