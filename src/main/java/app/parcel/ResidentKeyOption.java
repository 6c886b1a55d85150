/*
 * Maps resident key strings to enum constants and rejects others with a checked exception.
 */
package app.parcel;

/**
 * Whether a resident key is wanted, as Web Authentication names it.
 * Read by {@code new MultiParcelCreator(11)}.
 */
public enum ResidentKeyOption {
    DISCOURAGED("discouraged"), PREFERRED("preferred"), REQUIRED("required");

    public final String value;

    ResidentKeyOption(String value) {
        this.value = value;
    }

    /**
     * Only an exact match is accepted: "preferred" gives PREFERRED, while "Preferred", any other
     * string or null throws. Because the strings all differ, declaration order changes only the
     * scan order.
     */
    public static ResidentKeyOption fromString(String value)
            throws UnsupportedResidentKeyOptionException {
        for (ResidentKeyOption option : values()) {
            if (option.value.equals(value)) {
                return option;
            }
        }
        throw new UnsupportedResidentKeyOptionException(value);
    }
}
