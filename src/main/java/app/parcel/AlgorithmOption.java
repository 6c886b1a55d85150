/*
 * Pairs each algorithm constant with a fixed integer code and maps a code back to its constant,
 * throwing a checked exception for unknown codes.
 */
package app.parcel;

/** A COSE algorithm identifier. Read by {@code new MultiParcelCreator(27)}. */
public enum AlgorithmOption {
    ES256(-7), EDDSA(-8), ES384(-35), ES512(-36),
    PS256(-37), PS384(-38), PS512(-39), RS256(-257),
    RS384(-258), RS512(-259), RS1(-65535);

    public final int code;

    AlgorithmOption(int code) {
        this.code = code;
    }

    /**
     * Scans values() in declaration order: fromCode(-257) returns RS256, while fromCode(257)
     * throws.
     */
    public static AlgorithmOption fromCode(int code) throws UnsupportedAlgorithmOptionException {
        for (AlgorithmOption option : values()) {
            if (option.code == code) {
                return option;
            }
        }
        throw new UnsupportedAlgorithmOptionException(code);
    }
}
