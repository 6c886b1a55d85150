/*
 * A checked exception, so every caller of fromCode must catch or declare it; the message ends with
 * the rejected code.
 */
package app.parcel;

/** Thrown by {@link AlgorithmOption#fromCode} for a code that names no algorithm option. */
public class UnsupportedAlgorithmOptionException extends Exception {
    public UnsupportedAlgorithmOptionException(int code) {
        super("Unsupported algorithm option: " + code);
    }
}
