/*
 * Wraps a single boolean; its CREATOR is a FlagCreator that reads a FlagExtension and passes that
 * flag to this constructor.
 */
package app.parcel;

import android.os.Parcelable;

/** Asks for the credential properties. One flag in field 1, read through kind 20's layout. */
public final class CredPropsExtension {
    public static final Parcelable.Creator<CredPropsExtension> CREATOR =
            new FlagExtension.FlagCreator<>(CredPropsExtension::new, CredPropsExtension[]::new);

    public final boolean flag;

    public CredPropsExtension(boolean flag) {
        this.flag = flag;
    }
}
