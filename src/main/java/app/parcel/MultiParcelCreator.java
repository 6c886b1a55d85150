/*
 * Rebuilds credential request, response and extension objects from an android.os.Parcel, and
 * allocates typed arrays of the same types. The int kind fixed at construction chooses which type
 * each call produces. newArray and createFromParcel share one kind-to-type mapping, and both send
 * every kind outside 0 to 28 to TimedPayloadList, so a kind added to one switch needs a matching
 * case in the other. Nested values are read by passing the parcel, the field header and the nested
 * type's CREATOR to SafeParcelReader. Enum-like kinds turn one raw value into an option through a
 * fromString or fromCode factory, and report an unsupported value to ErrorReporter, returning
 * null.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import bytes.ByteSequence;

import com.google.android.gms.fido.common.Transport;

import errors.ErrorReporter;

import java.util.ArrayList;

/**
 * One class serves many Parcelable types: the instance's kind decides which branch of each method
 * runs. Implementing the raw Parcelable.Creator interface lets both methods return Object.
 */
public final class MultiParcelCreator implements Parcelable.Creator {
    /**
     * Kinds 0 to 28 map to the listed cases. Any other value, negative ones included, behaves as
     * the default TimedPayloadList case in both methods.
     */
    public final int kind;

    /**
     * No range check is made here, so an unknown kind only shows up as TimedPayloadList output
     * once a method runs.
     */
    public MultiParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
        case 0: return new TripleByteExtension[size];
        case 1: return new ByteArraysExtension[size];
        case 2: return new CredentialRequest[size];
        case 3: return new CredentialResult[size];
        case 4: return new CredentialDescriptor[size];
        case 5: return new CredentialParameter[size];
        case 6: return new RelyingPartyEntity[size];
        case 7: return new AttachmentOption[size];
        case 8: return new TunnelRequest[size];
        case 9: return new ConveyanceOption[size];
        case 10: return new TextExtension[size];
        case 11: return new ResidentKeyOption[size];
        case 12: return new ProviderInfo[size];
        case 13: return new TokenBindingOption[size];
        case 14: return new ToggleExtension[size];
        case 15: return new VerificationOption[size];
        case 16: return new LengthRangeList[size];
        case 17: return new LengthRangeEntry[size];
        case 18: return new ResultExtensions[size];
        case 19: return new RequestExtensions[size];
        case 20: return new FlagExtension[size];
        case 21: return new SaltPair[size];
        case 22: return new FlaggedBlob[size];
        case 23: return new AssertionResponse[size];
        case 24: return new AttestationResponse[size];
        case 25: return new CodedMessage[size];
        case 26: return new CredentialProperties[size];
        case 27: return new AlgorithmOption[size];
        case 28: return new TimedPayload[size];
        // Kind 29, or any kind not listed, lands here, matching the default branch of
        // createFromParcel.
        default: return new TimedPayloadList[size];
        }
    }

    /**
     * Advances the parcel's data position past the object it reads, so a caller can read the next
     * value straight after. The enum-like kinds may return null.
     */
    @Override
    public final Object createFromParcel(Parcel in) {
        // Most kinds read headered fields until the data position reaches the end value from
        // validateObjectHeader. Kinds 7, 9, 11, 13 and 15 read one bare string, and kind 27 reads
        // one bare int, with no header and no end check.
        switch (kind) {
            // Fields 1 to 3 are read as byte arrays and field 4 as an int transport value.
            case 0: {
                // end is the data position where this object's fields stop; the loop below
                // compares against it after every field.
                int end = SafeParcelReader.validateObjectHeader(in);
                byte[] authenticatorData = null;
                byte[] clientDataJSON = null;
                byte[] signature = null;
                int transport = 0;
                // Each pass consumes one field: an int header, then the body read by the matching
                // helper. A field number seen twice keeps the later value, and an absent one keeps
                // its initial null or 0.
                while (in.dataPosition() < end) {
                    int entryHeader = in.readInt();
                    // Casting to char keeps only the low 16 bits of the header as the field
                    // number, so a header such as 0x00100004 selects field 4. The full header
                    // still goes to the helpers.
                    switch ((char) entryHeader) {
                        case 1:
                            authenticatorData = SafeParcelReader.createByteArray(in, entryHeader);
                            break;
                        case 2:
                            clientDataJSON = SafeParcelReader.createByteArray(in, entryHeader);
                            break;
                        case 3:
                            signature = SafeParcelReader.createByteArray(in, entryHeader);
                            break;
                        case 4:
                            transport = SafeParcelReader.readInt(in, entryHeader);
                            break;
                        // Unknown field numbers are skipped rather than rejected, so data carrying
                        // extra fields still decodes.
                        default:
                            SafeParcelReader.skipField(in, entryHeader);
                            break;
                    }
                }
                // Called once per object after the loop, with the same end bound the loop used.
                SafeParcelReader.ensureAtEnd(in, end);
                // Each non-null array goes to ByteSequence.copyOf with its own length. A missing
                // field stays null rather than becoming an empty sequence.
                return new TripleByteExtension(
                    authenticatorData == null ? null : ByteSequence.copyOf(authenticatorData.length, authenticatorData),
                    clientDataJSON == null ? null : ByteSequence.copyOf(clientDataJSON.length, clientDataJSON),
                    signature == null ? null : ByteSequence.copyOf(signature.length, signature),
                    transport);
            }

            // Field 1 holds an array of byte arrays, written as a sized body.
            case 1: {
                byte[][] extension = null;
                int end = SafeParcelReader.validateObjectHeader(in);
                while (in.dataPosition() < end) {
                    int entryHeader = in.readInt();
                    switch ((char) entryHeader) {
                        case 1:
                            // length is the body size taken through the field header, and start
                            // records where the body begins so the position can be set from both
                            // below.
                            int length = SafeParcelReader.readSize(in, entryHeader);
                            final int start = in.dataPosition();
                            // An empty body means no array at all, so extension becomes null even
                            // if an earlier field 1 had set it.
                            if (length == 0) {
                                extension = null;
                                break;
                            }
                            // element count followed by one byte array per element
                            int elementCount = in.readInt();
                            // elementCount sets the outer array size, and each slot is filled in
                            // order by Parcel.createByteArray.
                            extension = new byte[elementCount][];
                            for (int i = 0; i < elementCount; ++i) {
                                extension[i] = in.createByteArray();
                            }
                            // Moves to the body's end using the header size rather than relying on
                            // how far the reads moved. A 24-byte body starting at 200 leaves the
                            // position at 224.
                            in.setDataPosition(start + length);
                            break;
                        default:
                            SafeParcelReader.skipField(in, entryHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(in, end);
                // The array, or null, goes straight to the constructor.
                return new ByteArraysExtension(extension);
            }

            // Builds a CredentialRequest from fields 2 to 14. Field 1 and any field above 14 are
            // skipped.
            case 2: {
                // Boxed holders for the PIN length and the double let a missing field be told
                // apart from zero.
                Integer rawRequestedPinLength = null;
                ProviderInfo provider = null;
                Double rawMaxSkippedPrfEvals = null;
                String seedP1 = null;
                RequestExtensions extensions = null;
                ArrayList<CredentialDescriptor> descriptors = null;
                RelyingPartyEntity rpEntity = null;
                CredentialProperties credentialProperties = null;
                byte[] salt = null;
                String rawPrf = null;
                ArrayList<CredentialParameter> parameters = null;
                TunnelRequest tunnelRequest = null;
                ResultReceiver resultReceiver = null;
                // Locals are declared before the header is read, so each keeps its null default
                // when its field never appears.
                int end = SafeParcelReader.validateObjectHeader(in);
                while (in.dataPosition() < end) {
                    int entryHeader = in.readInt();
                    switch ((char) entryHeader) {
                        case 2:
                            // Field 2 is a nested RelyingPartyEntity decoded by that type's
                            // CREATOR.
                            rpEntity = SafeParcelReader.createParcelable(in, entryHeader, RelyingPartyEntity.CREATOR);
                            break;
                        case 3:
                            tunnelRequest = SafeParcelReader.createParcelable(in, entryHeader, TunnelRequest.CREATOR);
                            break;
                        case 4:
                            salt = SafeParcelReader.createByteArray(in, entryHeader);
                            break;
                        case 5:
                            // Typed list of CredentialParameter built with that type's CREATOR;
                            // left null when the field is missing.
                            parameters = SafeParcelReader.createTypedList(in, entryHeader, CredentialParameter.CREATOR);
                            break;
                        case 6: {
                            int length = SafeParcelReader.readSize(in, entryHeader);
                            // A zero-length field gives null rather than 0.0. Otherwise checkSize is
                            // called with Double.BYTES, the size of the double read next.
                            if (length == 0) {
                                rawMaxSkippedPrfEvals = null;
                                break;
                            }
                            SafeParcelReader.checkSize(in, length, Double.BYTES);
                            rawMaxSkippedPrfEvals = in.readDouble();
                            break;
                        }
                        case 7:
                            descriptors = SafeParcelReader.createTypedList(in, entryHeader, CredentialDescriptor.CREATOR);
                            break;
                        case 8:
                            credentialProperties = SafeParcelReader.createParcelable(in, entryHeader, CredentialProperties.CREATOR);
                            break;
                        case 9:
                            // The result is an Integer object, so the variable stays null when
                            // field 9 is absent.
                            rawRequestedPinLength = SafeParcelReader.readIntegerObject(in, entryHeader);
                            break;
                        case 10:
                            provider =
                                    SafeParcelReader.createParcelable(in, entryHeader, ProviderInfo.CREATOR);
                            break;
                        case 11:
                            rawPrf = SafeParcelReader.createString(in, entryHeader);
                            break;
                        case 12:
                            extensions =
                                    SafeParcelReader.createParcelable(in, entryHeader, RequestExtensions.CREATOR);
                            break;
                        case 13:
                            seedP1 = SafeParcelReader.createString(in, entryHeader);
                            break;
                        case 14:
                            resultReceiver =
                                    SafeParcelReader.createParcelable(in, entryHeader, ResultReceiver.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipField(in, entryHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(in, end);
                // Arguments follow field-number order 2 through 14, so a new field must be placed
                // at its matching position in this call.
                return new CredentialRequest(rpEntity, tunnelRequest, salt, parameters, rawMaxSkippedPrfEvals, descriptors, credentialProperties, rawRequestedPinLength, provider, rawPrf, extensions, seedP1, resultReceiver);
            }

            // Builds a CredentialResult. Nothing here requires either the attestation response
            // (field 4) or the assertion response (field 5), and each is left null if missing.
            case 3: {
                String rawClientDataJSON = null;
                byte[] authenticatorData = null;
                AssertionResponse assertionResponse = null;
                String rawStatus = null;
                String errorMessage = null;
                AttestationResponse attestationResponse = null;
                ResultExtensions extensions = null;
                CodedMessage codedMessage = null;
                int end = SafeParcelReader.validateObjectHeader(in);
                while (in.dataPosition() < end) {
                    int entryHeader = in.readInt();
                    switch ((char) entryHeader) {
                        case 1:
                            rawStatus = SafeParcelReader.createString(in, entryHeader);
                            break;
                        case 2:
                            rawClientDataJSON = SafeParcelReader.createString(in, entryHeader);
                            break;
                        case 3:
                            authenticatorData = SafeParcelReader.createByteArray(in, entryHeader);
                            break;
                        case 4:
                            attestationResponse =
                                    SafeParcelReader.createParcelable(in, entryHeader, AttestationResponse.CREATOR);
                            break;
                        case 5:
                            assertionResponse =
                                    SafeParcelReader.createParcelable(in, entryHeader, AssertionResponse.CREATOR);
                            break;
                        case 6:
                            codedMessage =
                                    SafeParcelReader.createParcelable(in, entryHeader, CodedMessage.CREATOR);
                            break;
                        case 7:
                            extensions =
                                    SafeParcelReader.createParcelable(in, entryHeader, ResultExtensions.CREATOR);
                            break;
                        case 8:
                            errorMessage = SafeParcelReader.createString(in, entryHeader);
                            break;
                        // Field 9 is consumed with createString rather than skipField, so the
                        // position still moves past it though nothing is kept.
                        case 9:
                            // read and discarded
                            SafeParcelReader.createString(in, entryHeader);
                            break;
                        default:
                            SafeParcelReader.skipField(in, entryHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(in, end);
                // Constructor arguments run in field order 1 to 8; field 9 has no argument.
                return new CredentialResult(rawStatus, rawClientDataJSON, authenticatorData, attestationResponse, assertionResponse, codedMessage, extensions, errorMessage);
            }

            // Field 2 is a string id, field 3 the id bytes, and field 4 a list of Transport values
            // read with the FIDO common library's Transport.CREATOR.
            case 4: {
                ArrayList<Transport> transports = null;
                String id = null;
                byte[] idBytes = null;
                int end = SafeParcelReader.validateObjectHeader(in);
                while (in.dataPosition() < end) {
                    int entryHeader = in.readInt();
                    switch ((char) entryHeader) {
                        case 2:
                            id = SafeParcelReader.createString(in, entryHeader);
                            break;
                        case 3:
                            idBytes = SafeParcelReader.createByteArray(in, entryHeader);
                            break;
                        case 4:
                            transports = SafeParcelReader.createTypedList(in, entryHeader, Transport.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipField(in, entryHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(in, end);
                // Both id forms are passed as read; nothing here requires one of them to be set.
                return new CredentialDescriptor(id, idBytes, transports);
            }

            // A string is read from field 2 and a boxed Integer from field 3, so a missing field 3
            // stays null instead of 0.
            case 5: {
                String schemePicker = null;
                Integer format = null;
                int end = SafeParcelReader.validateObjectHeader(in);
                while (in.dataPosition() < end) {
                    int entryHeader = in.readInt();
                    switch ((char) entryHeader) {
                        case 2:
                            schemePicker = SafeParcelReader.createString(in, entryHeader);
                            break;
                        case 3:
                            format = SafeParcelReader.readIntegerObject(in, entryHeader);
                            break;
                        default:
                            SafeParcelReader.skipField(in, entryHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(in, end);
                return new CredentialParameter(schemePicker, format);
            }

            // Three string fields, 2, 3 and 4, map in order to the constructor's three arguments.
            case 6: {
                String seedP2 = null;
                String seedP1 = null;
                String rawPrf = null;
                int end = SafeParcelReader.validateObjectHeader(in);
                while (in.dataPosition() < end) {
                    int entryHeader = in.readInt();
                    switch ((char) entryHeader) {
                        case 2:
                            seedP1 = SafeParcelReader.createString(in, entryHeader);
                            break;
                        case 3:
                            seedP2 = SafeParcelReader.createString(in, entryHeader);
                            break;
                        case 4:
                            rawPrf = SafeParcelReader.createString(in, entryHeader);
                            break;
                        default:
                            SafeParcelReader.skipField(in, entryHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(in, end);
                return new RelyingPartyEntity(seedP1, seedP2, rawPrf);
            }

            // Kind 7 is a bare string, not a headered object, turned into an AttachmentOption by
            // fromString. The string is passed as read, even when readString gave null.
            case 7: {
                String str = in.readString();
                try {
                    return AttachmentOption.fromString(str);
                } catch (UnsupportedAttachmentOptionException e) {
                    ErrorReporter.report(e);
                }
            }
            // Reached only when fromString threw, since the try block returns otherwise.
            return null;

            // Field 2 is read as bytes and fields 3 to 5 as strings, all passed in field order.
            case 8: {
                byte[] localRequest = null;
                String tunnelServerDomain = null;
                String authenticatorClientDataJson = null;
                String channelBindingValue = null;
                int end = SafeParcelReader.validateObjectHeader(in);
                while (in.dataPosition() < end) {
                    int entryHeader = in.readInt();
                    switch ((char) entryHeader) {
                        case 2:
                            localRequest = SafeParcelReader.createByteArray(in, entryHeader);
                            break;
                        case 3:
                            tunnelServerDomain = SafeParcelReader.createString(in, entryHeader);
                            break;
                        case 4:
                            authenticatorClientDataJson = SafeParcelReader.createString(in, entryHeader);
                            break;
                        case 5:
                            channelBindingValue = SafeParcelReader.createString(in, entryHeader);
                            break;
                        default:
                            SafeParcelReader.skipField(in, entryHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(in, end);
                return new TunnelRequest(localRequest, tunnelServerDomain, authenticatorClientDataJson, channelBindingValue);
            }

            case 9: {
                String format = in.readString();
                // A null string read from the parcel is replaced by the empty string before the
                // lookup, unlike kinds 7, 11, 13 and 15, which pass it unchanged.
                if (format == null) format = "";
                try {
                    return ConveyanceOption.fromString(format);
                } catch (UnsupportedConveyanceOptionException e) {
                    ErrorReporter.report(e);
                }
            }
            // null is returned only after an UnsupportedConveyanceOptionException was reported.
            return null;

            // The only field kept is the string in field 1.
            case 10: {
                String algorithmStr = null;
                int end = SafeParcelReader.validateObjectHeader(in);
                while (in.dataPosition() < end) {
                    int entryHeader = in.readInt();
                    switch ((char) entryHeader) {
                        case 1:
                            algorithmStr = SafeParcelReader.createString(in, entryHeader);
                            break;
                        default:
                            SafeParcelReader.skipField(in, entryHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(in, end);
                return new TextExtension(algorithmStr);
            }

            // Same bare-string pattern as kind 7, using ResidentKeyOption.fromString.
            case 11: {
                String raw = in.readString();
                try {
                    return ResidentKeyOption.fromString(raw);
                } catch (UnsupportedResidentKeyOptionException e) {
                    ErrorReporter.report(e);
                }
            }
            return null;

            // Two string fields, 2 and 3; field 1 is skipped.
            case 12: {
                String title = null;
                String tags = null;
                int end = SafeParcelReader.validateObjectHeader(in);
                while (in.dataPosition() < end) {
                    int entryHeader = in.readInt();
                    switch ((char) entryHeader) {
                        case 2:
                            title = SafeParcelReader.createString(in, entryHeader);
                            break;
                        case 3:
                            tags = SafeParcelReader.createString(in, entryHeader);
                            break;
                        default:
                            SafeParcelReader.skipField(in, entryHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(in, end);
                return new ProviderInfo(title, tags);
            }

            // TokenBindingOption comes from a bare string. An unsupported value is reported and
            // null is returned.
            case 13: {
                String raw = in.readString();
                try {
                    return TokenBindingOption.fromString(raw);
                } catch (UnsupportedTokenBindingOptionException e) {
                    ErrorReporter.report(e);
                }
            }
            return null;

            // One boolean in field 1; when it is absent the object is built with false.
            case 14: {
                int end = SafeParcelReader.validateObjectHeader(in);
                boolean flag = false;
                while (in.dataPosition() < end) {
                    int head = in.readInt();
                    switch ((char)head) {
                        case 1: flag = SafeParcelReader.readBoolean(in, head); break;
                        default: SafeParcelReader.skipField(in, head); break;
                    }
                }
                SafeParcelReader.ensureAtEnd(in, end);
                return new ToggleExtension(flag);
            }
            // VerificationOption comes from a bare string, handled the same way as kinds 7, 11 and
            // 13.
            case 15: {
                String key = in.readString();
                try {
                    return VerificationOption.fromString(key);
                } catch (UnsupportedVerificationOptionException ex) {
                    ErrorReporter.report(ex);
                }
            }
                return null;

            // Field 1 is a typed list of LengthRangeEntry, each entry read by
            // LengthRangeEntry.CREATOR. A missing field leaves the list null.
            case 16: {
                int end = SafeParcelReader.validateObjectHeader(in);
                ArrayList<LengthRangeEntry> list = null;
                while (in.dataPosition() < end) {
                    int head = in.readInt();
                    switch ((char)head) {
                        case 1: list = SafeParcelReader.createTypedList(in, head, LengthRangeEntry.CREATOR); break;
                        default: SafeParcelReader.skipField(in, head); break;
                    }
                }
                SafeParcelReader.ensureAtEnd(in, end);
                return new LengthRangeList(list);
            }
            // Field 1 is an int, and fields 2 and 3 are ints narrowed to short.
            case 17: {
                int score = 0;
                short minLen = 0, maxLen = 0;
                int end = SafeParcelReader.validateObjectHeader(in);
                while (in.dataPosition() < end) {
                    int head = in.readInt();
                    switch ((char)head) {
                        case 1: score = SafeParcelReader.readInt(in, head); break;
                        // The field size is checked against 4 bytes before a full int is read,
                        // then the cast keeps its low 16 bits. For example, 70000 becomes 4464 and
                        // 40000 becomes -25536.
                        case 2: SafeParcelReader.checkFieldSize(in, head, Integer.BYTES); minLen = (short) in.readInt(); break;
                        case 3: SafeParcelReader.checkFieldSize(in, head, Integer.BYTES); maxLen = (short) in.readInt(); break;
                        default: SafeParcelReader.skipField(in, head); break;
                    }
                }
                SafeParcelReader.ensureAtEnd(in, end);
                // Missing fields leave score, minLen and maxLen at 0.
                return new LengthRangeEntry(score, minLen, maxLen);
            }
            // Five optional parts in fields 1 to 5. The constructor takes them in field order,
            // though the locals are declared in a different order.
            case 18: {
                SaltPair marker = null;
                LengthRangeList rules = null;
                FlagExtension meta = null;
                FlaggedBlob capability = null;
                String tag = null;

                // Field 1 is a LengthRangeList, field 2 a SaltPair, field 3 a FlagExtension, field
                // 4 a FlaggedBlob and field 5 a string.
                int end = SafeParcelReader.validateObjectHeader(in);
                while (in.dataPosition() < end) {
                    int head = in.readInt();
                    switch ((char)head) {
                        case 1: rules = SafeParcelReader.createParcelable(in, head, LengthRangeList.CREATOR); break;
                        case 2: marker = SafeParcelReader.createParcelable(in, head, SaltPair.CREATOR); break;
                        case 3: meta = SafeParcelReader.createParcelable(in, head, FlagExtension.CREATOR); break;
                        case 4: capability = SafeParcelReader.createParcelable(in, head, FlaggedBlob.CREATOR); break;
                        case 5: tag = SafeParcelReader.createString(in, head); break;
                        default: SafeParcelReader.skipField(in, head); break;
                    }
                }
                SafeParcelReader.ensureAtEnd(in, end);
                return new ResultExtensions(rules, marker, meta, capability, tag);
            }
            // Twelve nested extensions are read from fields 2 to 13, each through its own type's
            // CREATOR; field 1 is skipped.
            case 19: {
                CredPropsExtension credProps = null;
                TimedPayloadList hmac = null;
                ToggleExtension change = null;
                ThirdFactorExtension thirdFactor = null;
                MinPinExtension minPin = null;
                LargeBlobExtension largeBlob = null;
                PinComplexityExtension pinComplexity = null;
                MinPinChecksExtension minPinChecks = null;
                ApduExtension apdu = null;
                ByteArraysExtension blob = null;
                TextExtension alg = null;
                TripleByteExtension gather = null;

                int end = SafeParcelReader.validateObjectHeader(in);
                while (in.dataPosition() < end) {
                    int head = in.readInt();
                    switch ((char)head) {
                        case 2: credProps = SafeParcelReader.createParcelable(in, head, CredPropsExtension.CREATOR); break;
                        case 3: hmac = SafeParcelReader.createParcelable(in, head, TimedPayloadList.CREATOR); break;
                        case 4: change = SafeParcelReader.createParcelable(in, head, ToggleExtension.CREATOR); break;
                        case 5: thirdFactor = SafeParcelReader.createParcelable(in, head, ThirdFactorExtension.CREATOR); break;
                        case 6: minPin = SafeParcelReader.createParcelable(in, head, MinPinExtension.CREATOR); break;
                        case 7: largeBlob = SafeParcelReader.createParcelable(in, head, LargeBlobExtension.CREATOR); break;
                        case 8: pinComplexity = SafeParcelReader.createParcelable(in, head, PinComplexityExtension.CREATOR); break;
                        case 9: minPinChecks = SafeParcelReader.createParcelable(in, head, MinPinChecksExtension.CREATOR); break;
                        case 10: apdu = SafeParcelReader.createParcelable(in, head, ApduExtension.CREATOR); break;
                        case 11: blob = SafeParcelReader.createParcelable(in, head, ByteArraysExtension.CREATOR); break;
                        case 12: alg = SafeParcelReader.createParcelable(in, head, TextExtension.CREATOR); break;
                        case 13: gather = SafeParcelReader.createParcelable(in, head, TripleByteExtension.CREATOR); break;
                        default: SafeParcelReader.skipField(in, head); break;
                    }
                }
                SafeParcelReader.ensureAtEnd(in, end);
                // Arguments follow field numbers 2 to 13, and any missing extension is passed as
                // null.
                return new RequestExtensions(credProps, hmac, change, thirdFactor, minPin, largeBlob,
                        pinComplexity, minPinChecks, apdu, blob, alg, gather);
            }
            // Same one-boolean layout as kind 14, built into a FlagExtension.
            case 20: {
                boolean flag = false;
                int end = SafeParcelReader.validateObjectHeader(in);
                while (in.dataPosition() < end) {
                    int head = in.readInt();
                    switch ((char)head) {
                        case 1: flag = SafeParcelReader.readBoolean(in, head); break;
                        default: SafeParcelReader.skipField(in, head); break;
                    }
                }
                SafeParcelReader.ensureAtEnd(in, end);
                return new FlagExtension(flag);
            }
            // Two byte arrays, fields 1 and 2, each converted with ByteSequence.copyOf only when
            // present.
            case 21: {
                byte[] input = null;
                byte[] salts = null;
                int end = SafeParcelReader.validateObjectHeader(in);
                while (in.dataPosition() < end) {
                    int head = in.readInt();
                    switch ((char)head) {
                        case 1: input = SafeParcelReader.createByteArray(in, head); break;
                        case 2: salts = SafeParcelReader.createByteArray(in, head); break;
                        default: SafeParcelReader.skipField(in, head); break;
                    }
                }
                SafeParcelReader.ensureAtEnd(in, end);
                return new SaltPair(input == null ? null : ByteSequence.copyOf(input.length, input),
                        salts == null ? null : ByteSequence.copyOf(salts.length, salts));
            }
            // Field 1 is the boolean and field 2 the byte array, and the constructor takes the
            // flag first.
            case 22: {
                byte[] blob = null;
                boolean flag = false;
                int end = SafeParcelReader.validateObjectHeader(in);
                while (in.dataPosition() < end) {
                    int head = in.readInt();
                    switch ((char)head) {
                        case 1: flag = SafeParcelReader.readBoolean(in, head); break;
                        case 2: blob = SafeParcelReader.createByteArray(in, head); break;
                        default: SafeParcelReader.skipField(in, head); break;
                    }
                }
                SafeParcelReader.ensureAtEnd(in, end);
                return new FlaggedBlob(flag, blob == null ? null : ByteSequence.copyOf(blob.length, blob));
            }
            // Five byte arrays in fields 2 to 6 are passed as raw arrays, without ByteSequence
            // conversion; field 1 is skipped.
            case 23: {
                byte[] saltEnc = null, saltAuth = null, nonce = null, exchange = null, model = null;
                int end = SafeParcelReader.validateObjectHeader(in);
                while (in.dataPosition() < end) {
                    int head = in.readInt();
                    switch ((char)head) {
                        case 2: saltEnc = SafeParcelReader.createByteArray(in, head); break;
                        case 3: saltAuth = SafeParcelReader.createByteArray(in, head); break;
                        case 4: nonce = SafeParcelReader.createByteArray(in, head); break;
                        case 5: exchange = SafeParcelReader.createByteArray(in, head); break;
                        case 6: model = SafeParcelReader.createByteArray(in, head); break;
                        default: SafeParcelReader.skipField(in, head); break;
                    }
                }
                SafeParcelReader.ensureAtEnd(in, end);
                return new AssertionResponse(saltEnc, saltAuth, nonce, exchange, model);
            }
            // Three byte arrays in fields 2 to 4 and a string array in field 5.
            case 24: {
                byte[] rawId = null,  clientId = null, attestationObj = null;
                String[] transports = null;
                int end = SafeParcelReader.validateObjectHeader(in);
                while (in.dataPosition() < end) {
                    int head = in.readInt();
                    switch ((char)head) {
                        case 2: rawId = SafeParcelReader.createByteArray(in, head); break;
                        case 3: clientId = SafeParcelReader.createByteArray(in, head); break;
                        case 4: attestationObj = SafeParcelReader.createByteArray(in, head); break;
                        case 5: {
                            // The size and the start position are captured together so the
                            // position can be moved to the body's end afterwards.
                            int len = SafeParcelReader.readSize(in, head), start = in.dataPosition();
                            // An empty field 5 gives null, not an empty array.
                            if (len == 0) { transports = null; break; }
                            transports = in.createStringArray();
                            // Moves to start plus len whatever createStringArray consumed. A
                            // 16-byte body at 300 leaves the position at 316.
                            in.setDataPosition(start + len);
                            break;
                        }
                        default: SafeParcelReader.skipField(in, head); break;
                    }
                }
                SafeParcelReader.ensureAtEnd(in, end);
                return new AttestationResponse(rawId, clientId, attestationObj, transports);
            }
            // Ints are read from fields 2 and 4 and a string from field 3.
            case 25: {
                String props = null;
                int minValue = 0, maxValue = 0;
                int end = SafeParcelReader.validateObjectHeader(in);
                while (in.dataPosition() < end) {
                    int head = in.readInt();
                    switch ((char)head) {
                        case 2: minValue = SafeParcelReader.readInt(in, head); break;
                        case 3: props = SafeParcelReader.createString(in, head); break;
                        case 4: maxValue = SafeParcelReader.readInt(in, head); break;
                        default: SafeParcelReader.skipField(in, head); break;
                    }
                }
                SafeParcelReader.ensureAtEnd(in, end);
                // The field 3 string comes first, then the field 2 int and the field 4 int, so
                // argument order differs from field order here.
                return new CodedMessage(props, minValue, maxValue);
            }
            // Strings come from fields 2, 4 and 5, and a nullable boolean from field 3.
            case 26: {
                String name = null, extra = null, saltLen = null;
                Boolean blocked = null;
                int end = SafeParcelReader.validateObjectHeader(in);
                while (in.dataPosition() < end) {
                    int head = in.readInt();
                    switch ((char)head) {
                        case 2: name = SafeParcelReader.createString(in, head); break;
                        case 3: {
                            // blocked has three states: null when field 3 is missing or empty,
                            // otherwise true or false from a 4-byte int. A stored 2 gives true and
                            // a stored 0 gives false.
                            int len = SafeParcelReader.readSize(in, head);
                            if (len == 0) { blocked = null; break; }
                            SafeParcelReader.checkSize(in, len, Integer.BYTES);
                            // A non-zero value means true.
                            blocked = (in.readInt() != 0);
                            break;
                        }
                        case 4: saltLen = SafeParcelReader.createString(in, head); break;
                        case 5: extra = SafeParcelReader.createString(in, head); break;
                        default: SafeParcelReader.skipField(in, head); break;
                    }
                }
                SafeParcelReader.ensureAtEnd(in, end);
                // Constructor order matches field order 2 to 5.
                return new CredentialProperties(name, blocked, saltLen, extra);
            }
            // Kind 27 reads one bare int and looks it up with AlgorithmOption.fromCode.
            case 27: {
                int raw = in.readInt();
                try {
                    return AlgorithmOption.fromCode(raw);
                } catch (UnsupportedAlgorithmOptionException ex) {
                    ErrorReporter.report(ex);
                }
            }
            // null is returned only after an unsupported code was reported.
            return null;
            // A long in field 1 and three byte arrays in fields 2 to 4; deadline stays 0 when
            // field 1 is absent.
            case 28: {
                int end = SafeParcelReader.validateObjectHeader(in);
                long deadline = 0L;
                byte[] resp = null, nonce = null, sig = null;
                while (in.dataPosition() < end) {
                    int head = in.readInt();
                    switch ((char)head) {
                        case 1: deadline = SafeParcelReader.readLong(in, head); break;
                        case 2: resp = SafeParcelReader.createByteArray(in, head); break;
                        case 3: nonce = SafeParcelReader.createByteArray(in, head); break;
                        case 4: sig = SafeParcelReader.createByteArray(in, head); break;
                        default: SafeParcelReader.skipField(in, head); break;
                    }
                }
                SafeParcelReader.ensureAtEnd(in, end);
                return new TimedPayload(deadline, resp, nonce, sig);
            }

            // Every kind not listed above, 29 included, decodes a TimedPayloadList whose field 1
            // is a typed list of TimedPayload read with TimedPayload.CREATOR.
            default: {
                ArrayList<TimedPayload> exts = null;
                int end = SafeParcelReader.validateObjectHeader(in);
                while (in.dataPosition() < end) {
                    int head = in.readInt();
                    switch ((char)head) {
                        case 1: exts = SafeParcelReader.createTypedList(in, head, TimedPayload.CREATOR); break;
                        default: SafeParcelReader.skipField(in, head); break;
                    }
                }
                SafeParcelReader.ensureAtEnd(in, end);
                // A missing field 1 passes null, not an empty list.
                return new TimedPayloadList(exts);
            }
        }
    }
}
