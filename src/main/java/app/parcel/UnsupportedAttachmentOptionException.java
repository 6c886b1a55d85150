/*
 * A checked exception whose message quotes a non-null value, so a null input and the text "null"
 * read differently.
 */
package app.parcel;

/** Thrown by {@link AttachmentOption#fromString} for a value that names no attachment option. */
public class UnsupportedAttachmentOptionException extends Exception {
    public UnsupportedAttachmentOptionException(String value) {
        super("Unsupported attachment option: " + (value == null ? "null" : "\"" + value + "\""));
    }
}
