/*
 * Maps attestation conveyance strings to enum constants and rejects any other string with a
 * checked exception.
 */
package app.parcel;

/**
 * How attestation is conveyed, as Web Authentication names it.
 * Read by {@code new MultiParcelCreator(9)}.
 */
public enum ConveyanceOption {
    NONE("none"), INDIRECT("indirect"), DIRECT("direct");

    public final String value;

    ConveyanceOption(String value) {
        this.value = value;
    }

    /**
     * Only an exact match is accepted: "direct" gives DIRECT, while "Direct", an unknown string or
     * null throws.
     */
    public static ConveyanceOption fromString(String value)
            throws UnsupportedConveyanceOptionException {
        for (ConveyanceOption option : values()) {
            if (option.value.equals(value)) {
                return option;
            }
        }
        throw new UnsupportedConveyanceOptionException(value);
    }
}
