/*
 * A checked exception whose message quotes a non-null value, so a null input reads differently
 * from the text "null".
 */
package app.parcel;

/** Thrown by {@link ConveyanceOption#fromString} for a value that names no conveyance option. */
public class UnsupportedConveyanceOptionException extends Exception {
    public UnsupportedConveyanceOptionException(String value) {
        super("Unsupported conveyance option: " + (value == null ? "null" : "\"" + value + "\""));
    }
}
