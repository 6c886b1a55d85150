// Stand-in for the Transport class of Google Play services, which comes only in a published
// build that may not be used here. It holds the Web Authentication transports and reads one from
// a parcel.
package com.google.android.gms.fido.common;

import android.os.Parcel;
import android.os.Parcelable;

public enum Transport {
    USB("usb"), NFC("nfc"), BLE("ble"), INTERNAL("internal"), HYBRID("hybrid");

    /** Reads one bare string and returns the transport it names, or null for any other. */
    public static final Parcelable.Creator<Transport> CREATOR = new Parcelable.Creator<>() {
        @Override
        public Transport createFromParcel(Parcel in) {
            String value = in.readString();
            for (Transport transport : values()) {
                if (transport.value.equals(value)) {
                    return transport;
                }
            }
            return null;
        }

        @Override
        public Transport[] newArray(int size) {
            return new Transport[size];
        }
    };

    public final String value;

    Transport(String value) {
        this.value = value;
    }
}
