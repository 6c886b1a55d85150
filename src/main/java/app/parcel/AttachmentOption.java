/*
 * Maps attachment strings to enum constants and rejects unknown strings with a checked exception.
 */
package app.parcel;

/**
 * How an authenticator is attached, as Web Authentication names it.
 * Read by {@code new MultiParcelCreator(7)}.
 */
public enum AttachmentOption {
    PLATFORM("platform"), CROSS_PLATFORM("cross-platform");

    public final String value;

    AttachmentOption(String value) {
        this.value = value;
    }

    /**
     * The match is exact and case-sensitive: "cross-platform" gives CROSS_PLATFORM, while
     * "Cross-Platform" throws; null never equals a constant's string, so it throws too.
     */
    public static AttachmentOption fromString(String value)
            throws UnsupportedAttachmentOptionException {
        for (AttachmentOption option : values()) {
            if (option.value.equals(value)) {
                return option;
            }
        }
        throw new UnsupportedAttachmentOptionException(value);
    }
}
