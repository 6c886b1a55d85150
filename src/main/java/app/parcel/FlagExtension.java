/*
 * Holds one boolean and supplies FlagCreator, through which other one-flag types reuse this
 * class's CREATOR: it reads a FlagExtension and hands the flag to their own constructor.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.function.Function;
import java.util.function.IntFunction;

/** An extension holding one flag. Read by {@code new MultiParcelCreator(20)}. */
public final class FlagExtension {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<FlagExtension> CREATOR = new MultiParcelCreator(20);

    public final boolean flag;

    public FlagExtension(boolean flag) {
        this.flag = flag;
    }

    /** Reads kind 20's layout and hands its flag to another one-flag extension type. */
    static final class FlagCreator<T> implements Parcelable.Creator<T> {
        private final Function<Boolean, T> wrap;
        private final IntFunction<T[]> arrays;

        FlagCreator(Function<Boolean, T> wrap, IntFunction<T[]> arrays) {
            this.wrap = wrap;
            this.arrays = arrays;
        }

        @Override
        public T createFromParcel(Parcel in) {
            // Delegates parsing to CREATOR, so the parcel position advances exactly as it would
            // for a FlagExtension.
            return wrap.apply(CREATOR.createFromParcel(in).flag);
        }

        @Override
        public T[] newArray(int size) {
            // Returns an array of the target type, not of FlagExtension.
            return arrays.apply(size);
        }
    }
}
