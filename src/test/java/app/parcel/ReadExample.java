/*
 * Writes one credential descriptor in the safe-parcel layout, then reads it through
 * CredentialDescriptor's own CREATOR and prints its id, the id's bytes as text and its transports.
 */
package app.parcel;

import static java.nio.charset.StandardCharsets.UTF_8;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Reads a credential descriptor as a caller would: mvn -B -q test -Dtest=ReadExample */
@RunWith(RobolectricTestRunner.class)
public class ReadExample {
    @Test
    public void readDescriptor() {
        // The service writes the descriptor: its id, the id's bytes and two transports.
        Parcel in = new SafeParcel().object()
                .string(2, "public-key")
                .bytes(3, "credential-1".getBytes(UTF_8))
                .list(4, 2)
                .item().with(p -> p.writeString("usb"))
                .item().with(p -> p.writeString("nfc")).end()
                .end().done();

        // done() has already rewound the parcel to 0, so the creator starts at the object header.
        CredentialDescriptor descriptor = CredentialDescriptor.CREATOR.createFromParcel(in);

        System.out.println("id: " + descriptor.id);
        System.out.println("bytes: " + new String(descriptor.idBytes, UTF_8));
        System.out.println("transports: " + descriptor.transports);
    }
}
