/*
 * A checked exception; its message quotes a non-null value, so a null input and the text "null"
 * read differently.
 */
package app.parcel;

/** Thrown by {@link ResidentKeyOption#fromString} for a value that names no resident key option. */
public class UnsupportedResidentKeyOptionException extends Exception {
    public UnsupportedResidentKeyOptionException(String value) {
        super("Unsupported resident key option: " + (value == null ? "null" : "\"" + value + "\""));
    }
}
