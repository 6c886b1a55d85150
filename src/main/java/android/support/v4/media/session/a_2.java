package android.support.v4.media.session;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Reads safe-parcel fields. A field header is one int: its low 16 bits are the field number and its
 * high 16 bits the field's size in bytes, or 0xFFFF when the size follows as the next int. An
 * object opens with a header for field number 0x4F45 whose size covers all its fields.
 */
public final class a_2 {
    private static final int OBJECT_HEADER = 0x4F45;

    private a_2() {
    }

    /** Reads the object header and returns the position where the object ends. */
    public static int Z(Parcel in) {
        int header = in.readInt();
        if ((char) header != OBJECT_HEADER) {
            throw new BadParcelableException(
                    "Expected object header 0x4F45, got 0x" + Integer.toHexString(header));
        }
        int size = R(in, header);
        int start = in.dataPosition();
        int end = start + size;
        if (end < start || end > in.dataSize()) {
            throw new BadParcelableException(
                    "Object size " + size + " at " + start + " runs past " + in.dataSize());
        }
        return end;
    }

    public static void A(Parcel in, int end) {
        if (in.dataPosition() != end) {
            throw new BadParcelableException(
                    "Object should end at " + end + " but ends at " + in.dataPosition());
        }
    }

    public static int R(Parcel in, int header) {
        return (header & 0xFFFF0000) == 0xFFFF0000 ? in.readInt() : header >>> 16;
    }

    public static void X(Parcel in, int header) {
        int size = R(in, header);
        in.setDataPosition(in.dataPosition() + size);
    }

    public static void e0(Parcel in, int header, int n) {
        g0(in, R(in, header), n);
    }

    public static void g0(Parcel in, int size, int n) {
        if (size != n) {
            throw new BadParcelableException(
                    "Field at " + in.dataPosition() + " has size " + size + ", expected " + n);
        }
    }

    public static int O(Parcel in, int header) {
        e0(in, header, 4);
        return in.readInt();
    }

    public static boolean M(Parcel in, int header) {
        return O(in, header) != 0;
    }

    public static long Q(Parcel in, int header) {
        e0(in, header, 8);
        return in.readLong();
    }

    public static Integer P(Parcel in, int header) {
        int size = R(in, header);
        if (size == 0) {
            return null;
        }
        g0(in, size, 4);
        return in.readInt();
    }

    public static byte[] i(Parcel in, int header) {
        int size = R(in, header);
        int start = in.dataPosition();
        if (size == 0) {
            return null;
        }
        byte[] value = in.createByteArray();
        in.setDataPosition(start + size);
        return value;
    }

    public static String n(Parcel in, int header) {
        int size = R(in, header);
        int start = in.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = in.readString();
        in.setDataPosition(start + size);
        return value;
    }

    public static <T> T m(Parcel in, int header, Parcelable.Creator<T> creator) {
        int size = R(in, header);
        int start = in.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = creator.createFromParcel(in);
        in.setDataPosition(start + size);
        return value;
    }

    public static <T> ArrayList<T> p(Parcel in, int header, Parcelable.Creator<T> creator) {
        int size = R(in, header);
        int start = in.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<T> value = in.createTypedArrayList(creator);
        in.setDataPosition(start + size);
        return value;
    }
}
