/*
 * Keeps bytes behind a private array that is copied in on creation and copied out on every read.
 */
package bytes;

import java.util.Arrays;

/** An immutable copy of bytes. */
public final class ByteSequence {
    private final byte[] bytes;

    private ByteSequence(byte[] bytes) {
        this.bytes = bytes;
    }

    /** Copies the first length bytes. */
    public static ByteSequence copyOf(int length, byte[] bytes) {
        return new ByteSequence(Arrays.copyOf(bytes, length));
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }
}
