package media.parse;

import decoding.SampleBuffer;

import event.EventRecord;

import metadata.MetadataEntry;
import metadata.MetadataGroup;

import parsing.BitReader;
import parsing.ByteReader;

import util.CloseableUtil;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

/**
 * Kind 0 decodes a table that begins with 't' into ControlUrl entries. Every other kind decodes
 * one EventRecord.
 */
public final class BoxDecoder extends CloseableUtil {
    public final int kind;

    public BoxDecoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final MetadataGroup decode(SampleBuffer box, ByteBuffer byteBuffer) {
        switch (kind) {
            case 0:
                // get() consumes the first byte. Any byte other than 't' breaks out to the null
                // return at the end.
                if (byteBuffer.get() != 't') {
                    break;
                }
                MetadataGroup emv = null;
                byte[] inputBuffer = byteBuffer.array();
                int inputBufferLim = byteBuffer.limit();

                ArrayList<ControlUrl> ait = new ArrayList<ControlUrl>();
                BitReader userDataReader = new BitReader(inputBufferLim, inputBuffer);
                userDataReader.skipBits(12);
                    int dataSectionLength = userDataReader.readBits(12);
                    // The end is counted from the byte after the 12-bit length and stops 4 bytes
                    // short. For example, position 3 and length 100 give end 99.
                    int userDataSectionEnd = userDataReader.bytePosition() + dataSectionLength - 4;
                    userDataReader.skipBits(44);
                    int institutionSectionLength = userDataReader.readBits(12);
                    userDataReader.skipBytes(institutionSectionLength);

                    userDataReader.skipBits(16);
                    // Each pass reads one entry, which holds a control code and its own
                    // length-delimited descriptor loop.
                    while (userDataReader.bytePosition() < userDataSectionEnd) {
                        userDataReader.skipBits(48);
                        int controlCode = userDataReader.readBits(8);
                        userDataReader.skipBits(4);
                        int sectionLength = userDataReader.readBits(12);
                        // sectionLength counts only the bytes after its own field, so sectionEnd
                        // is a byte offset.
                        int sectionEnd = userDataReader.bytePosition() + sectionLength;
                        String baseUrl = null;
                        String pathUrl = null;

                        while (userDataReader.bytePosition() < sectionEnd) {
                            int descriptorTag = userDataReader.readBits(8);
                            int descriptorLength = userDataReader.readBits(8);
                            int descriptorEnd = userDataReader.bytePosition() + descriptorLength;

                            // Tag 0x02 yields the base URL, but only when its 16-bit code is 3.
                            // Tag 0x15 yields the path.
                            if (descriptorTag == 0x02) {
                                int ssnSidSysCode = userDataReader.readBits(16);
                                userDataReader.skipBits(8);
                                if (ssnSidSysCode == 3) {
                                    while (userDataReader.bytePosition() < descriptorEnd) {
                                        int idsLength = userDataReader.readBits(8);
                                        byte[] bytes = new byte[idsLength];
                                        Charset charset = StandardCharsets.US_ASCII;
                                        userDataReader.readBytes(idsLength, bytes);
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
                                byte[] bytes = new byte[descriptorLength];
                                userDataReader.readBytes(descriptorLength, bytes);
                                pathUrl = new String(bytes, StandardCharsets.US_ASCII);
                            }

                            // Jumping to descriptorEnd keeps the walk aligned when a descriptor is
                            // unknown or only partly read. Positions are in bits, so the byte
                            // offset is multiplied by 8.
                            userDataReader.setPosition(descriptorEnd * 8);
                        }

                        userDataReader.setPosition(sectionEnd * 8);

                        // An entry is added only when both parts were found. If a part repeats
                        // within the section, the later value replaces the earlier one.
                        if (baseUrl != null && pathUrl != null) {
                            String realUrl = baseUrl.concat(pathUrl);
                            ait.add(new ControlUrl(realUrl, controlCode));
                        }
                    }

                // A table with no complete entries returns null, not an empty group.
                if (!ait.isEmpty()) {
               emv =     new MetadataGroup(ait);
                }
                return emv;
            default:
                byte[] data = byteBuffer.array();
                int limit = byteBuffer.limit();
                ByteReader eventReader = new ByteReader(limit, data);
                // The layout is two terminated strings, two longs, then the message bytes.
                // requireNonNull throws if a string cannot be read.
                String scheme = Objects.requireNonNull(eventReader.readTerminatedString());
                String value = Objects.requireNonNull(eventReader.readTerminatedString());
                long duration = eventReader.readLong();
                long id = eventReader.readLong();
                // Copies everything from the current position to the limit. This gives an empty
                // array when nothing is left.
                byte[] messageData = Arrays.copyOfRange(eventReader.data, eventReader.position, eventReader.limit);
                MetadataEntry[] entries = {new EventRecord(scheme, value, duration, id, messageData)};
                return new MetadataGroup(entries);
        }
        return null;
    }
}
