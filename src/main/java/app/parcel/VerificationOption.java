/*
 * Maps user verification strings to enum constants and rejects others with a checked exception.
 */
package app.parcel;

/**
 * Whether user verification is wanted, as Web Authentication names it.
 * Read by {@code new MultiParcelCreator(15)}.
 */
public enum VerificationOption {
    REQUIRED("required"), PREFERRED("preferred"), DISCOURAGED("discouraged");

    public final String value;

    VerificationOption(String value) {
        this.value = value;
    }

    /**
     * Only an exact match is accepted: "required" gives REQUIRED, while "Required", any other
     * string or null throws. The declaration order differs from ResidentKeyOption, so constants
     * with the same name have different ordinals.
     */
    public static VerificationOption fromString(String value)
            throws UnsupportedVerificationOptionException {
        for (VerificationOption option : values()) {
            if (option.value.equals(value)) {
                return option;
            }
        }
        throw new UnsupportedVerificationOptionException(value);
    }
}
