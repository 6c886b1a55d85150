/*
 * Builds test parcels field by field. begin writes a placeholder header and pushes its position,
 * the body goes in through with or a typed helper, and end pops the innermost field and backfills
 * its header. Fields must close in reverse order before done rewinds the parcel.
 */
package app.parcel;

import android.os.Parcel;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.function.Consumer;

/** Writes a parcel in the safe-parcel layout, as the service sends it. */
final class SafeParcel {
    final Parcel parcel = Parcel.obtain();
    /**
     * Each entry holds a header's position and its field number; the top entry is the innermost
     * open field.
     */
    private final Deque<int[]> open = new ArrayDeque<>();

    /** Opens field number field; its header takes the size when {@link #end} closes it. */
    SafeParcel begin(int field) {
        open.push(new int[] {parcel.dataPosition(), field});
        parcel.writeInt(field);
        return this;
    }

    /** Opens an object: a field numbered 0x4F45 around all its fields. */
    SafeParcel object() {
        return begin(0x4F45);
    }

    SafeParcel end() {
        int[] field = open.pop();
        int end = parcel.dataPosition();
        parcel.setDataPosition(field[0]);
        // The size counts only the body, not the 4-byte header. For example, integer(3, 1) written
        // at position 0 ends at 8, which gives 4 << 16 | 3.
        parcel.writeInt((end - field[0] - 4) << 16 | field[1]);
        parcel.setDataPosition(end);
        return this;
    }

    /** Writes straight into the parcel: a field's content, or bare values. */
    SafeParcel with(Consumer<Parcel> write) {
        write.accept(parcel);
        return this;
    }

    SafeParcel string(int field, String value) {
        return begin(field).with(p -> p.writeString(value)).end();
    }

    SafeParcel bytes(int field, byte[] value) {
        return begin(field).with(p -> p.writeByteArray(value)).end();
    }

    SafeParcel integer(int field, int value) {
        return begin(field).with(p -> p.writeInt(value)).end();
    }

    /** Opens a list field of count items; each item opens with {@link #item}. */
    SafeParcel list(int field, int count) {
        // Leaves the field open; the caller writes the items and closes the field with end.
        return begin(field).with(p -> p.writeInt(count));
    }

    SafeParcel item() {
        return with(p -> p.writeInt(1));
    }

    /** The parcel, ready to read from its start. */
    Parcel done() {
        parcel.setDataPosition(0);
        return parcel;
    }
}
