/*
 * A checked exception; its message quotes a non-null value, so a null input and the text "null"
 * read differently.
 */
package app.parcel;

/**
 * Thrown by {@link VerificationOption#fromString}
 * for a value that names no verification option.
 */
public class UnsupportedVerificationOptionException extends Exception {
    public UnsupportedVerificationOptionException(String value) {
        super("Unsupported verification option: " + (value == null ? "null" : "\"" + value + "\""));
    }
}
