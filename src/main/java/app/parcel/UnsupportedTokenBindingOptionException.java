/*
 * A checked exception that fromString callers must catch or declare; its message quotes a non-null
 * value, so null and the text "null" differ.
 */
package app.parcel;

/**
 * Thrown by {@link TokenBindingOption#fromString}
 * for a value that names no token binding option.
 */
public class UnsupportedTokenBindingOptionException extends Exception {
    public UnsupportedTokenBindingOptionException(String value) {
        super("Unsupported token binding option: " +
                (value == null ? "null" : "\"" + value + "\""));
    }
}
