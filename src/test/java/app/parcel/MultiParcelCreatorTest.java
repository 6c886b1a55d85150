/*
 * Builds parcels with SafeParcel and reads them back through MultiParcelCreator, whose kind number
 * picks the type to decode: 2 gives a CredentialRequest, 3 a CredentialResult, 19
 * RequestExtensions, and so on. Each test writes fields in the object layout, or bare values for
 * the option kinds, then checks one of three things: the decoded fields, the warnings
 * ErrorReporter leaves in the Robolectric log, or the BadParcelableException thrown for malformed
 * input. Every read starts from position 0 of a newly obtained parcel.
 */
package app.parcel;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.BadParcelableException;
import android.os.ResultReceiver;

import com.google.android.gms.fido.common.Transport;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MultiParcelCreatorTest {
    /**
     * Rewinds the written parcel through done() and decodes it with a creator built for the given
     * kind, so every read starts at the parcel's first int.
     */
    private static Object read(int kind, SafeParcel written) {
        return new MultiParcelCreator(kind).createFromParcel(written.done());
    }

    /**
     * A bare string with no field header or object around it, the form the option kinds 7, 9, 11,
     * 13 and 15 read.
     */
    private static SafeParcel text(String value) {
        return new SafeParcel().with(p -> p.writeString(value));
    }

    /**
     * Kind 26 decodes CredentialProperties; the cast fails with ClassCastException if another type
     * comes back, and the Boolean returned may be null.
     */
    private static Boolean blocked(SafeParcel written) {
        return ((CredentialProperties) read(26, written)).blocked;
    }

    private static byte[] b(String text) {
        return text.getBytes(UTF_8);
    }

    /**
     * ErrorReporter logs under this tag, so each entry is one reported exception with its message
     * and throwable.
     */
    private static List<ShadowLog.LogItem> reports() {
        return ShadowLog.getLogsForTag("ErrorReporter");
    }

    @Test
    public void readsCredentialRequestWithNestedParts() {
        // An outer object holding fields 2 to 14. Each begin opens a field whose size end fills in
        // later, so every begin needs its own end, and object adds one more level. A list field
        // writes a count, then a 1 ahead of each item.
        SafeParcel w = new SafeParcel().object()
                .begin(2).object()
                .string(2, "example.com").string(3, "Example").string(4, "icon").end().end()
                .begin(3).object().bytes(2, b("local")).string(3, "tunnel.example").end().end()
                .bytes(4, b("salt"))
                .list(5, 2)
                .item().object().string(2, "public-key").integer(3, -7).end()
                .item().object().string(2, "public-key").integer(3, -257).end().end()
                .begin(6).with(p -> p.writeDouble(2.5)).end()
                .list(7, 2)
                .item().object().string(2, "a").end()
                .item().object().string(2, "b").list(4, 2)
                .item().with(p -> p.writeString("usb"))
                .item().with(p -> p.writeString("hybrid")).end().end().end()
                .begin(8).object().string(2, "rk").integer(3, 1).end().end()
                .integer(9, 6)
                .begin(10).object().string(2, "Provider").string(3, "tags").end().end()
                .string(11, "prf")
                .begin(12).object().begin(4).object().integer(1, 1).end().end().end().end()
                .string(13, "seed")
                .begin(14).with(p -> new ResultReceiver(null).writeToParcel(p, 0)).end()
                .end();

        CredentialRequest request = (CredentialRequest) read(2, w);

        // Field 2 of the relying-party object lands in seedP1 and field 4 in rawPrf; field 3 is
        // written but not checked.
        assertEquals("example.com", request.rpEntity.seedP1);
        assertEquals("icon", request.rpEntity.rawPrf);
        assertEquals("tunnel.example", request.tunnelRequest.tunnelServerDomain);
        assertArrayEquals(b("salt"), request.salt);
        // This is the second item of the two-item list in field 5, whose field 3 was written as
        // -257.
        assertEquals(Integer.valueOf(-257), request.parameters.get(1).format);
        // Field 6 holds a bare double rather than an object, so the value is read straight from
        // the field's body.
        assertEquals(Double.valueOf(2.5), request.rawMaxSkippedPrfEvals);
        assertEquals("b", request.descriptors.get(1).id);
        // The second descriptor's field 4 is a list of bare strings, each mapped to its Transport
        // constant.
        assertEquals(Arrays.asList(Transport.USB, Transport.HYBRID),
                request.descriptors.get(1).transports);
        // Field 3 of the properties object was written as 1, which comes back as TRUE.
        assertEquals(Boolean.TRUE, request.credentialProperties.blocked);
        assertEquals(Integer.valueOf(6), request.rawRequestedPinLength);
        assertEquals("tags", request.provider.tags);
        assertEquals("prf", request.rawPrf);
        // Field 12 wraps an object whose field 4 is an object with field 1 set to 1; that nesting
        // is what reaches change.flag.
        assertTrue(request.extensions.change.flag);
        assertEquals("seed", request.seedP1);
        // Field 14 holds a ResultReceiver written with writeToParcel, and it is checked only as
        // non-null.
        assertNotNull(request.resultReceiver);
    }

    @Test
    public void readsEveryRequestExtension() {
        // One object whose fields 2 to 13 each feed one extension.
        SafeParcel w = new SafeParcel().object();
        // These eight fields are flag extensions, each an object with field 1 set to 1; field 3 is
        // skipped here because it holds a list, written below.
        for (int field : new int[] {2, 4, 5, 6, 7, 8, 9, 10}) {
            w.begin(field).object().integer(1, 1).end().end();
        }
        // Field 3 holds two timed payloads, each an object with a long in field 1, then bytes in
        // field 2 for the first item and in field 4 for the second.
        w.begin(3).object().list(1, 2)
                .item().object().begin(1).with(p -> p.writeLong(1000L)).end()
                .bytes(2, b("r1")).end()
                .item().object().begin(1).with(p -> p.writeLong(2000L)).end()
                .bytes(4, b("sig")).end()
                .end().end().end()
                .begin(11).object().begin(1).with(p -> {
                    // Field 11's body is a count of 2 followed by two byte arrays, read into one
                    // byte[][].
                    p.writeInt(2);
                    p.writeByteArray(b("one"));
                    p.writeByteArray(b("two"));
                }).end().end().end()
                .begin(12).object().string(1, "ES256").end().end()
                .begin(13).object()
                .bytes(1, b("auth")).bytes(3, b("sign")).integer(4, 2).end().end()
                .end();

        RequestExtensions extensions = (RequestExtensions) read(19, w);

        assertTrue(extensions.credProps.flag);
        assertTrue(extensions.change.flag);
        assertTrue(extensions.thirdFactor.flag);
        assertTrue(extensions.minPin.flag);
        assertTrue(extensions.largeBlob.flag);
        assertTrue(extensions.pinComplexity.flag);
        assertTrue(extensions.minPinChecks.flag);
        assertTrue(extensions.apdu.flag);
        // List order is kept: index 0 has the response from field 2, index 1 has the 2000 deadline
        // and the signature from field 4.
        assertEquals(2000L, extensions.hmac.exts.get(1).deadline);
        assertArrayEquals(b("r1"), extensions.hmac.exts.get(0).resp);
        assertArrayEquals(b("sig"), extensions.hmac.exts.get(1).sig);
        assertArrayEquals(b("two"), extensions.blob.extension[1]);
        assertEquals("ES256", extensions.alg.algorithmStr);
        // Inside field 13, bytes from field 3 go to signature and the int in field 4 goes to
        // transport.
        assertArrayEquals(b("sign"), extensions.gather.signature.toByteArray());
        // Field 13's object has no field 2, so clientDataJSON stays null even though field 1
        // carries bytes.
        assertNull(extensions.gather.clientDataJSON);
        assertEquals(2, extensions.gather.transport);
    }

    @Test
    public void readsCredentialResultWithResponsesAndExtensions() {
        // A result object with fields 1 to 9; field 9 is written but nothing below checks it.
        SafeParcel w = new SafeParcel().object()
                .string(1, "ok").string(2, "{}").bytes(3, b("data"))
                .begin(4).object().bytes(2, b("raw")).bytes(4, b("attest"))
                .begin(5).with(p -> p.writeStringArray(new String[] {"usb", "nfc"}))
                .end().end().end()
                .begin(5).object().bytes(2, b("enc")).bytes(6, b("model")).end().end()
                .begin(6).object().integer(2, 1).string(3, "props").integer(4, 9).end().end()
                .begin(7).object()
                .begin(1).object().list(1, 2)
                .item().object().integer(1, 5).integer(2, 4).integer(3, 64).end()
                .item().object().integer(1, 7).end().end().end().end()
                .begin(2).object().bytes(1, b("in")).bytes(2, b("salts")).end().end()
                .begin(3).object().integer(1, 1).end().end()
                .begin(4).object().integer(1, 1).bytes(2, b("blob")).end().end()
                .string(5, "tag").end().end()
                .string(8, "error").string(9, "dropped")
                .end();

        CredentialResult result = (CredentialResult) read(3, w);

        assertEquals("ok", result.rawStatus);
        assertEquals("{}", result.rawClientDataJSON);
        assertArrayEquals(b("data"), result.authenticatorData);
        // Field 4's object puts its field 4 bytes into attestationObj and the string array in its
        // field 5 into transports.
        assertArrayEquals(b("attest"), result.attestationResponse.attestationObj);
        assertArrayEquals(new String[] {"usb", "nfc"}, result.attestationResponse.transports);
        assertArrayEquals(b("model"), result.assertionResponse.model);
        // Field 6 maps its field 3 to props and its field 4 to maxValue; its field 2 is not
        // checked.
        assertEquals("props", result.codedMessage.props);
        assertEquals(9, result.codedMessage.maxValue);
        // Field 7 holds the result extensions. Their field 1 is an object with a two-item list of
        // range entries, and the second entry sets only field 1.
        LengthRangeEntry first = result.extensions.rules.list.get(0);
        assertEquals(5, first.score);
        assertEquals(64, first.maxLen);
        assertEquals(7, result.extensions.rules.list.get(1).score);
        // The extensions' field 2 keeps its field 2 bytes as salts; the bytes in its field 1 are
        // not checked.
        assertArrayEquals(b("salts"), result.extensions.marker.salts.toByteArray());
        assertTrue(result.extensions.meta.flag);
        assertTrue(result.extensions.capability.flag);
        // The extensions' field 4 yields both the flag from its field 1 and the blob from its
        // field 2.
        assertArrayEquals(b("blob"), result.extensions.capability.blob.toByteArray());
        assertEquals("tag", result.extensions.tag);
        assertEquals("error", result.errorMessage);
    }

    @Test
    public void readsOptionsAndReportsUnsupportedOnes() {
        // Each option kind reads one bare string and returns the matching shared constant, so
        // assertSame checks identity, not equality.
        assertSame(AttachmentOption.CROSS_PLATFORM, read(7, text("cross-platform")));
        assertSame(ConveyanceOption.DIRECT, read(9, text("direct")));
        assertSame(ResidentKeyOption.PREFERRED, read(11, text("preferred")));
        assertSame(TokenBindingOption.PRESENT, read(13, text("present")));
        assertSame(VerificationOption.DISCOURAGED, read(15, text("discouraged")));
        // Kind 27 reads a bare int instead of a string.
        assertSame(AlgorithmOption.RS1, read(27, new SafeParcel().with(p -> p.writeInt(-65535))));
        assertTrue(reports().isEmpty());

        // Each unknown string yields null and one warning. Adding the bad algorithm value below
        // gives six entries, and the sixth carries UnsupportedAlgorithmOptionException.
        for (int kind : new int[] {7, 9, 11, 13, 15}) {
            assertNull(read(kind, text("bogus")));
        }
        assertNull(read(27, new SafeParcel().with(p -> p.writeInt(-1))));
        assertEquals(6, reports().size());
        assertTrue(reports().get(5).throwable instanceof UnsupportedAlgorithmOptionException);
    }

    @Test
    public void newArrayMatchesEachKind() {
        // Indexed by kind: position n is the element type newArray must use for kind n, from 0 to
        // 28.
        Class<?>[] types = {
            TripleByteExtension.class, ByteArraysExtension.class, CredentialRequest.class,
            CredentialResult.class, CredentialDescriptor.class, CredentialParameter.class,
            RelyingPartyEntity.class, AttachmentOption.class, TunnelRequest.class,
            ConveyanceOption.class, TextExtension.class, ResidentKeyOption.class,
            ProviderInfo.class,
            TokenBindingOption.class, ToggleExtension.class, VerificationOption.class,
            LengthRangeList.class, LengthRangeEntry.class, ResultExtensions.class,
            RequestExtensions.class, FlagExtension.class, SaltPair.class, FlaggedBlob.class,
            AssertionResponse.class, AttestationResponse.class, CodedMessage.class,
            CredentialProperties.class, AlgorithmOption.class, TimedPayload.class,
        };
        // The loop runs past both ends of the table: kinds -1, 29 and 30 fall outside it, and all
        // three expect TimedPayloadList arrays.
        for (int kind = -1; kind <= 30; kind++) {
            Object[] array = new MultiParcelCreator(kind).newArray(3);
            Class<?> type = kind >= 0 && kind < types.length ? types[kind] : TimedPayloadList.class;
            assertSame("kind " + kind, type, array.getClass().getComponentType());
            assertEquals(3, array.length);
        }
    }

    @Test
    public void skipsUnknownFieldsAndReadsBothSizeForms() {
        // The object holds an empty field 1, an unknown field 9, bytes in field 2, then field 4 in
        // the long size form.
        SafeParcel w = new SafeParcel().object()
                .begin(1).end()
                .string(9, "unknown")
                .bytes(2, b("client"))
                .with(p -> {
                    // The high half is 0xFFFF and the low half is field 4, so the size, 4, follows
                    // in its own int, and then comes the value 3.
                    p.writeInt(0xFFFF0004);
                    p.writeInt(4);
                    p.writeInt(3);
                })
                .end();

        TripleByteExtension read = (TripleByteExtension) read(0, w);

        // Field 1 was present but empty; this leaves authenticatorData null instead of failing.
        assertNull(read.authenticatorData);
        assertArrayEquals(b("client"), read.clientDataJSON.toByteArray());
        assertEquals(3, read.transport);
    }

    @Test
    public void malformedParcelsThrow() {
        // Header field 0x4F46 is one past the object number 0x4F45, so it is not taken as an
        // object.
        assertThrows("wrong object header", BadParcelableException.class,
                () -> read(20, new SafeParcel().begin(0x4F46).integer(1, 1).end()));
        assertThrows("object past the data", BadParcelableException.class,
                () -> read(20, new SafeParcel().with(p -> p.writeInt(100 << 16 | 0x4F45))));
        assertThrows("field past the object", BadParcelableException.class,
                () -> read(20, new SafeParcel().object().with(p -> p.writeInt(8 << 16 | 9)).end()
                        .with(p -> p.writeLong(0L))));
        assertThrows("fixed size field of the wrong size", BadParcelableException.class,
                () -> read(28, new SafeParcel().object().integer(1, 1).end()));
    }

    @Test
    public void byteArraysTellEmptyFieldFromEmptyList() {
        // Field 1 with size 0 gives a null array, while a field holding a count of 0 gives an
        // empty one.
        SafeParcel emptyField = new SafeParcel().object().begin(1).end().end();
        assertNull(((ByteArraysExtension) read(1, emptyField)).extension);
        ByteArraysExtension empty = (ByteArraysExtension) read(1,
                new SafeParcel().object().begin(1).with(p -> p.writeInt(0)).end().end());
        assertEquals(0, empty.extension.length);
    }

    @Test
    public void credentialPropertiesBlockedHasThreeStates() {
        // A missing field 3 and an empty field 3 both leave blocked null; a written 0 gives FALSE
        // and a written 5 gives TRUE.
        assertNull(blocked(new SafeParcel().object().end()));
        assertNull(blocked(new SafeParcel().object().begin(3).end().end()));
        assertFalse(blocked(new SafeParcel().object().integer(3, 0).end()));
        assertTrue(blocked(new SafeParcel().object().integer(3, 5).end()));
    }

    @Test
    public void lengthRangeKeepsLow16Bits() {
        // Both fields keep only 16 signed bits: 70000 - 65536 = 4464, and 40000 exceeds 32767, so
        // it becomes 40000 - 65536 = -25536.
        LengthRangeEntry entry = (LengthRangeEntry) read(17,
                new SafeParcel().object().integer(2, 70000).integer(3, 40000).end());
        assertEquals(4464, entry.minLen);
        assertEquals(-25536, entry.maxLen);
    }

    @Test
    public void nullConveyanceIsReportedAsEmpty() {
        // A null string reads as no option, and the warning quotes it as an empty string.
        assertNull(read(9, text(null)));
        assertEquals("Unsupported conveyance option: \"\"", reports().get(0).msg);
    }
}
