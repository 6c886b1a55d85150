/*
 * Parses safe-parcel field headers: validateObjectHeader and ensureAtEnd bracket an object, and
 * each read or create method takes one field's header, reads its size and leaves the position at
 * the next field. Callers hand unknown field numbers to skipField.
 */
package app.parcel;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Reads safe-parcel fields. A field header is one int: its low 16 bits are the field number and its
 * high 16 bits the field's size in bytes, or 0xFFFF when the size follows as the next int. An
 * object opens with a header for field number 0x4F45 whose size covers all its fields.
 */
public final class SafeParcelReader {
    /**
     * Only the low 16 bits are compared, so 0x00084F45 is an object header of size 8.
     */
    private static final int OBJECT_HEADER = 0x4F45;

    private SafeParcelReader() {
    }

    /** Reads the object header and returns the position where the object ends. */
    public static int validateObjectHeader(Parcel in) {
        int header = in.readInt();
        if ((char) header != OBJECT_HEADER) {
            throw new BadParcelableException(
                    "Expected object header 0x4F45, got 0x" + Integer.toHexString(header));
        }
        // readSize may consume the extended size int, so start is taken only after it.
        int size = readSize(in, header);
        int start = in.dataPosition();
        int end = start + size;
        // The check end < start catches a negative or overflowing size; size 100 at position 40 in
        // a 120-byte parcel gives end 140 and throws.
        if (end < start || end > in.dataSize()) {
            throw new BadParcelableException(
                    "Object size " + size + " at " + start + " runs past " + in.dataSize());
        }
        return end;
    }

    public static void ensureAtEnd(Parcel in, int end) {
        if (in.dataPosition() != end) {
            throw new BadParcelableException(
                    "Object should end at " + end + " but ends at " + in.dataPosition());
        }
    }

    public static int readSize(Parcel in, int header) {
        // 0x00080002 means field 2 with size 8; 0xFFFF0003 means field 3 whose size is the next
        // int, which this call consumes.
        return (header & 0xFFFF0000) == 0xFFFF0000 ? in.readInt() : header >>> 16;
    }

    public static void skipField(Parcel in, int header) {
        // The size must be read first because an extended size sits between the header and the
        // data.
        int size = readSize(in, header);
        in.setDataPosition(in.dataPosition() + size);
    }

    public static void checkFieldSize(Parcel in, int header, int n) {
        checkSize(in, readSize(in, header), n);
    }

    public static void checkSize(Parcel in, int size, int n) {
        if (size != n) {
            throw new BadParcelableException(
                    "Field at " + in.dataPosition() + " has size " + size + ", expected " + n);
        }
    }

    public static int readInt(Parcel in, int header) {
        // Throws before reading when the size is not 4, so a field of another type is caught
        // instead of being misread.
        checkFieldSize(in, header, Integer.BYTES);
        return in.readInt();
    }

    public static boolean readBoolean(Parcel in, int header) {
        // Any nonzero int reads as true.
        return readInt(in, header) != 0;
    }

    public static long readLong(Parcel in, int header) {
        checkFieldSize(in, header, Long.BYTES);
        return in.readLong();
    }

    public static Integer readIntegerObject(Parcel in, int header) {
        int size = readSize(in, header);
        // Size 0 encodes null; any other size must be exactly 4.
        if (size == 0) {
            return null;
        }
        checkSize(in, size, Integer.BYTES);
        return in.readInt();
    }

    public static byte[] createByteArray(Parcel in, int header) {
        int size = readSize(in, header);
        // Because start is taken after the size, jumping to start + size reaches the next header
        // whatever Parcel.createByteArray consumed for its length prefix and padding.
        int start = in.dataPosition();
        if (size == 0) {
            return null;
        }
        byte[] value = in.createByteArray();
        in.setDataPosition(start + size);
        return value;
    }

    public static String createString(Parcel in, int header) {
        int size = readSize(in, header);
        int start = in.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = in.readString();
        in.setDataPosition(start + size);
        return value;
    }

    public static <T> T createParcelable(Parcel in, int header, Parcelable.Creator<T> creator) {
        int size = readSize(in, header);
        int start = in.dataPosition();
        if (size == 0) {
            return null;
        }
        // The nested creator may read fewer bytes than the field holds; the reset below still
        // lands on the next header.
        T value = creator.createFromParcel(in);
        in.setDataPosition(start + size);
        return value;
    }

    public static <T> ArrayList<T> createTypedList(Parcel in, int header,
            Parcelable.Creator<T> creator) {
        int size = readSize(in, header);
        int start = in.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<T> value = in.createTypedArrayList(creator);
        in.setDataPosition(start + size);
        return value;
    }
}
