/*
 * Turns one metadata sample into a Metadata object, with the format chosen by the kind fixed at
 * construction. For kind 0 it walks a bit-packed table: a header, a skipped block, then a run of
 * entries, each holding descriptors. From each entry it pairs a base string with a path string and
 * emits a ControlUrl carrying the entry's control code. Any other kind reads the buffer as one
 * packed EventMessage. Both branches read the buffer's backing array from index zero up to its
 * limit. Kind 0 returns null when the table is absent or yields no entries.
 */
package media.parse;

import androidx.media3.common.Metadata;
import androidx.media3.common.util.ParsableBitArray;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.metadata.MetadataInputBuffer;
import androidx.media3.extractor.metadata.SimpleMetadataDecoder;
import androidx.media3.extractor.metadata.emsg.EventMessage;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

/**
 * Kind 0 decodes a table that begins with 't' into ControlUrl entries. Every other kind decodes
 * one EventMessage.
 */
public final class BoxDecoder extends SimpleMetadataDecoder {
    /**
     * Set once at construction; zero selects the table branch in decode and any other value the
     * event branch.
     */
    public final int kind;

    public BoxDecoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final Metadata decode(MetadataInputBuffer box, ByteBuffer byteBuffer) {
        switch (kind) {
            case 0:
                // The get advances the buffer, but the bit reader below starts at array index
                // zero, so its first 12 skipped bits cover this byte again.
                if (byteBuffer.get() != 't') {
                    break;
                }
                Metadata emv = null;
                byte[] inputBuffer = byteBuffer.array();
                int inputBufferLim = byteBuffer.limit();

                ArrayList<ControlUrl> ait = new ArrayList<ControlUrl>();
                ParsableBitArray userDataReader = new ParsableBitArray(inputBuffer, inputBufferLim);
                userDataReader.skipBits(12);
                    int dataSectionLength = userDataReader.readBits(12);
                    // The end is counted from the byte after the 12-bit length, less four, so the
                    // trailing four bytes are never walked as entries; e.g. a length of 40 read at
                    // byte 3 gives an end of 39.
                    int userDataSectionEnd = userDataReader.getBytePosition() + dataSectionLength - 4;
                    // Moves from bit 24 to bit 68, so the 12-bit length read next ends
                    // byte-aligned at byte 10 and skipBytes can skip whole bytes.
                    userDataReader.skipBits(44);
                    int institutionSectionLength = userDataReader.readBits(12);
                    userDataReader.skipBytes(institutionSectionLength);

                    userDataReader.skipBits(16);
                    // Each pass consumes one entry: 48 skipped bits, an 8-bit control code, 4
                    // skipped bits and a 12-bit length for the descriptor run that follows.
                    while (userDataReader.getBytePosition() < userDataSectionEnd) {
                        userDataReader.skipBits(48);
                        int controlCode = userDataReader.readBits(8);
                        userDataReader.skipBits(4);
                        int sectionLength = userDataReader.readBits(12);
                        int sectionEnd = userDataReader.getBytePosition() + sectionLength;
                        String baseUrl = null;
                        String pathUrl = null;

                        while (userDataReader.getBytePosition() < sectionEnd) {
                            int descriptorTag = userDataReader.readBits(8);
                            int descriptorLength = userDataReader.readBits(8);
                            int descriptorEnd = userDataReader.getBytePosition() + descriptorLength;

                            // Tag 0x02 supplies the base string only when its 16-bit code is 3;
                            // other codes leave baseUrl unset.
                            if (descriptorTag == 0x02) {
                                int ssnSidSysCode = userDataReader.readBits(16);
                                userDataReader.skipBits(8);
                                if (ssnSidSysCode == 3) {
                                    // When the descriptor holds several length-prefixed strings,
                                    // the last one read becomes baseUrl.
                                    while (userDataReader.getBytePosition() < descriptorEnd) {
                                        int idsLength = userDataReader.readBits(8);
                                        byte[] bytes = new byte[idsLength];
                                        Charset charset = StandardCharsets.US_ASCII;
                                        userDataReader.readBytes(bytes, 0, idsLength);
                                        baseUrl = new String(bytes, charset);
                                        int urlPathCount = userDataReader.readBits(8);

                                        // skip the length-prefixed entries that follow the base URL
                                        for (int i = 0; i < urlPathCount; i++) {
                                            int roidLength = userDataReader.readBits(8);
                                            userDataReader.skipBytes(roidLength);
                                        }
                                    }
                                }
                            } else if (descriptorTag == 0x15) {
                                // Tag 0x15 is read whole as the path string.
                                byte[] bytes = new byte[descriptorLength];
                                userDataReader.readBytes(bytes, 0, descriptorLength);
                                pathUrl = new String(bytes, StandardCharsets.US_ASCII);
                            }

                            // Jumping to the declared end keeps the walk aligned whatever was read
                            // inside, including tags that are not handled.
                            userDataReader.setPosition(descriptorEnd * 8);
                        }

                        // Realigns to the entry's declared end, so descriptor bytes left unread
                        // cannot shift the next entry.
                        userDataReader.setPosition(sectionEnd * 8);

                        // An entry with only one of the two strings is dropped; e.g. base "a/" and
                        // path "b" give "a/b".
                        if (baseUrl != null && pathUrl != null) {
                            String realUrl = baseUrl.concat(pathUrl);
                            ait.add(new ControlUrl(realUrl, controlCode));
                        }
                    }

                if (!ait.isEmpty()) {
               emv =     new Metadata(ait);
                }
                return emv;
            default:
                byte[] data = byteBuffer.array();
                int limit = byteBuffer.limit();
                // Layout: null-terminated scheme, null-terminated value, two 8-byte longs for
                // duration and id, then every remaining byte up to the limit as message data.
                ParsableByteArray eventReader = new ParsableByteArray(data, limit);
                // requireNonNull makes the decode fail with NullPointerException when no bytes
                // remain for either string.
                String scheme = Objects.requireNonNull(eventReader.readNullTerminatedString());
                String value = Objects.requireNonNull(eventReader.readNullTerminatedString());
                long duration = eventReader.readLong();
                long id = eventReader.readLong();
                byte[] messageData = Arrays.copyOfRange(eventReader.getData(), eventReader.getPosition(), eventReader.limit());
                Metadata.Entry[] entries = {new EventMessage(scheme, value, duration, id, messageData)};
                return new Metadata(entries);
        }
        // Reached only when kind 0 finds a first byte other than 't'.
        return null;
    }
}
