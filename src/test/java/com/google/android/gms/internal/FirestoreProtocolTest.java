/*
 * Writes protobuf wire bytes by hand with CodedOutputStream, parses them into the message classes
 * through zzffu.parseFrom, and checks both the getters and the bytes written back. The shared
 * constants nest: DOC embeds TIME as field 3, and WRITE embeds DOC as field 1. Other cases cover a
 * oneof keeping the last case read, merging of a field read twice, packed and unpacked repeated
 * ints, unknown fields surviving, a stray end-group failing the parse, and a builder used again
 * after building.
 */
package com.google.android.gms.internal;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import org.junit.Test;

/**
 * The protocol messages against bytes that protobuf-javalite writes and reads itself. The embedded
 * messages keep their content as unknown fields, so they are compared as bytes.
 */
public class FirestoreProtocolTest {
    /**
     * Lets each test write a message inline as a lambda; bytes turns any IOException into an
     * AssertionError.
     */
    private interface Fields {
        void write(CodedOutputStream out) throws IOException;
    }

    private static final String NAME = "projects/p/databases/(default)/documents/rooms/a";
    /**
     * Static fields are set in text order, so TIME must come before DOC and DOC before WRITE, as
     * each embeds the one before.
     */
    private static final byte[] TIME = bytes(o -> {
        o.writeInt64(1, 1500000000L);
        o.writeInt32(2, 7000);
    });
    private static final byte[] DOC = bytes(o -> {
        o.writeString(1, NAME);
        o.writeByteArray(3, TIME);
    });
    private static final byte[] WRITE = bytes(o -> o.writeByteArray(1, DOC));

    private static byte[] bytes(Fields fields) {
        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(buffer);
            fields.write(out);
            // CodedOutputStream buffers internally, so without the flush the byte array could be
            // empty or short.
            out.flush();
            return buffer.toByteArray();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Writes one length-delimited record: the tag, then the total byte size, then the varints. For
     * 1, -1, 300 the size is 1 + 10 + 2 = 13, since a negative int32 is sign-extended to ten bytes
     * and 300 needs two.
     */
    private static void packed(CodedOutputStream out, int field, int... values) throws IOException {
        int size = 0;
        for (int value : values) {
            size += CodedOutputStream.computeInt32SizeNoTag(value);
        }
        out.writeTag(field, WireFormat.WIRETYPE_LENGTH_DELIMITED);
        out.writeUInt32NoTag(size);
        for (int value : values) {
            out.writeInt32NoTag(value);
        }
    }

    /**
     * Exact byte equality is required, so input given here must already be in the field order and
     * packing the message writes back. Cases with other shapes call parseFrom directly.
     */
    private static <M extends zzffu<M, ?>> M roundTrip(M defaultInstance, byte[] bytes) throws IOException {
        M message = zzffu.parseFrom(defaultInstance, bytes);
        assertArrayEquals(bytes, message.toByteArray());
        return message;
    }

    @Test
    public void documentChangeRoundTrips() throws IOException {
        zzeyz change = roundTrip(zzeyz.zzcod(), bytes(o -> {
            o.writeByteArray(1, DOC);
            packed(o, 5, 1, -1, 300);
            packed(o, 6, 7);
        }));
        assertArrayEquals(DOC, change.zzcgi().toByteArray());
        assertEquals(asList(1, -1, 300), change.zzcob());
        assertEquals(asList(7), change.zzcoc());
        // The repeated int list handed out is read-only.
        assertThrows(UnsupportedOperationException.class, () -> change.zzcoc().add(8));
    }

    @Test
    public void batchGetResponseRoundTripsFoundThenMissing() throws IOException {
        zzeyh found = roundTrip(zzeyh.zzcna(), bytes(o -> {
            o.writeByteArray(1, DOC);
            o.writeByteArray(3, new byte[] {1, 2});
            o.writeByteArray(4, TIME);
        }));
        assertEquals(zzeyh.zzb.FOUND, found.zzcmx());
        assertArrayEquals(DOC, found.zzcmy().toByteArray());
        assertArrayEquals(TIME, found.zzcgl().toByteArray());
        // A message holding only field 2 reports MISSING: the case follows from the field present.
        zzeyh missing = roundTrip(zzeyh.zzcna(), bytes(o -> o.writeString(2, NAME)));
        assertEquals(zzeyh.zzb.MISSING, missing.zzcmx());
        assertEquals(NAME, missing.zzcmz());
    }

    @Test
    public void targetChangeRoundTrips() throws IOException {
        byte[] cause = bytes(o -> {
            o.writeInt32(1, 5);
            o.writeString(2, "not found");
        });
        zzfaz change = roundTrip(zzfaz.getDefaultInstance(), bytes(o -> {
            // Enum number 2 reads back as REMOVE.
            o.writeEnum(1, 2);
            packed(o, 2, 4, 5);
            o.writeByteArray(3, cause);
            o.writeByteArray(4, new byte[] {9, 8, 7});
            o.writeByteArray(6, TIME);
        }));
        assertEquals(zzfaz.zzb.REMOVE, change.getChangeType());
        assertEquals(asList(4, 5), change.getValueList());
        assertArrayEquals(cause, change.getTarget().toByteArray());
        assertArrayEquals(new byte[] {9, 8, 7}, change.getPayload().bytes.toByteArray());
        assertArrayEquals(TIME, change.getChild().toByteArray());
    }

    @Test
    public void commitResponseRoundTrips() throws IOException {
        byte[] second = bytes(o -> o.writeByteArray(2, DOC));
        // Field 1 written twice gives two entries, kept in read order, so the count is 2.
        zzeyp response = roundTrip(zzeyp.zzcnl(), bytes(o -> {
            o.writeByteArray(1, TIME);
            o.writeByteArray(1, second);
            o.writeByteArray(2, TIME);
        }));
        assertEquals(2, response.zzcnj());
        assertArrayEquals(TIME, response.zzis(0).toByteArray());
        assertArrayEquals(second, response.zzis(1).toByteArray());
        assertArrayEquals(TIME, response.zzcnk().toByteArray());
    }

    @Test
    public void documentDeleteAndRemoveRoundTrip() throws IOException {
        zzezb delete = roundTrip(zzezb.zzcog(), bytes(o -> {
            o.writeString(1, NAME);
            o.writeByteArray(4, TIME);
            packed(o, 6, 3, 9);
        }));
        assertEquals(NAME, delete.zzcof());
        assertEquals(asList(3, 9), delete.zzcoc());
        assertArrayEquals(TIME, delete.zzcgl().toByteArray());
        zzezf remove = roundTrip(zzezf.zzcom(), bytes(o -> {
            o.writeString(1, NAME);
            packed(o, 2, 3);
            o.writeByteArray(4, TIME);
        }));
        assertEquals(NAME, remove.zzcof());
        assertEquals(asList(3), remove.zzcoc());
    }

    @Test
    public void commitRequestBuiltEncodesAndRoundTrips() throws IOException {
        zzeyn request = zzeyn.zzcng().zzss(NAME).zzd(zzffu.parseFrom(zzfbi.zzcuc(), WRITE)).zzcxs();
        CodedInputStream in = CodedInputStream.newInstance(request.toByteArray());
        // A tag is field number × 8 plus wire type 2 for length-delimited, so field 1 gives 10 and
        // field 2 gives 18. A tag of 0 means the input has ended.
        assertEquals(10, in.readTag());
        assertEquals(NAME, in.readString());
        assertEquals(18, in.readTag());
        assertArrayEquals(WRITE, in.readByteArray());
        assertEquals(0, in.readTag());
        // Field 2 repeats and field 3 is kept, both written back byte for byte.
        roundTrip(zzeyn.zzcnh(), bytes(o -> {
            o.writeString(1, NAME);
            o.writeByteArray(2, WRITE);
            o.writeByteArray(2, DOC);
            o.writeByteArray(3, new byte[] {4});
        }));
    }

    @Test
    public void oneOfKeepsOnlyTheLastCaseRead() throws IOException {
        // Both oneof cases are read, but only the later one survives; the earlier one is gone from
        // the output.
        zzeyh missing = zzffu.parseFrom(zzeyh.zzcna(), bytes(o -> {
            o.writeByteArray(1, DOC);
            o.writeString(2, NAME);
        }));
        assertEquals(zzeyh.zzb.MISSING, missing.zzcmx());
        assertArrayEquals(bytes(o -> o.writeString(2, NAME)), missing.toByteArray());
        zzeyh found = zzffu.parseFrom(zzeyh.zzcna(), bytes(o -> {
            o.writeString(2, NAME);
            o.writeByteArray(1, DOC);
        }));
        assertEquals(zzeyh.zzb.FOUND, found.zzcmx());
        assertArrayEquals(bytes(o -> o.writeByteArray(1, DOC)), found.toByteArray());
    }

    @Test
    public void repeatedEmbeddedMessageMerges() throws IOException {
        // Field 1 arrives twice and the result is one message whose bytes are both contents joined
        // in read order, not just the last one.
        zzeyh found = zzffu.parseFrom(zzeyh.zzcna(), bytes(o -> {
            o.writeByteArray(1, DOC);
            o.writeByteArray(1, TIME);
        }));
        assertArrayEquals(bytes(o -> {
            o.writeRawBytes(DOC);
            o.writeRawBytes(TIME);
        }), found.zzcmy().toByteArray());
    }

    @Test
    public void packedAndUnpackedTargetIdsBothParse() throws IOException {
        // An unpacked 1 and a packed 2, 3 add up to one list. Output is always packed, so this
        // cannot go through roundTrip.
        zzeyz change = zzffu.parseFrom(zzeyz.zzcod(), bytes(o -> {
            o.writeInt32(5, 1);
            packed(o, 5, 2, 3);
            o.writeInt32(6, 4);
        }));
        assertEquals(asList(1, 2, 3), change.zzcob());
        assertArrayEquals(bytes(o -> {
            packed(o, 5, 1, 2, 3);
            packed(o, 6, 4);
        }), change.toByteArray());
    }

    @Test
    public void unknownFieldsSurvive() throws IOException {
        // Varint, fixed32, group and length-delimited fields with unknown numbers all come out
        // unchanged.
        roundTrip(zzeyp.zzcnl(), bytes(o -> {
            o.writeByteArray(2, TIME);
            o.writeInt64(7, -5L);
            o.writeFixed32(8, 9);
            o.writeTag(9, WireFormat.WIRETYPE_START_GROUP);
            o.writeString(1, NAME);
            o.writeTag(9, WireFormat.WIRETYPE_END_GROUP);
            o.writeByteArray(10, DOC);
        }));
    }

    @Test
    public void endGroupInsideAnEmbeddedMessageFailsTheParse() {
        // The end-group tag has no matching start inside the embedded document, so parsing the
        // outer message throws zzfge.
        byte[] doc = bytes(o -> {
            o.writeString(1, NAME);
            o.writeTag(2, WireFormat.WIRETYPE_END_GROUP);
        });
        assertThrows(zzfge.class, () -> zzffu.parseFrom(zzeyz.zzcod(), bytes(o -> o.writeByteArray(1, doc))));
    }

    @Test
    public void builderCopiesBeforeChangingABuiltMessage() throws IOException {
        // After the first build, the builder appends a second write and replaces the name. The
        // first message's bytes must stay as built, so the builder may not change a message it
        // already handed out.
        zzfbi write = zzffu.parseFrom(zzfbi.zzcuc(), WRITE);
        zzeyn.zza builder = zzeyn.zzcng().zzss(NAME).zzd(write);
        zzeyn first = builder.zzcxs();
        zzeyn second = builder.zzd(write).zzss("projects/q/databases/(default)").zzcxs();
        assertArrayEquals(bytes(o -> {
            o.writeString(1, NAME);
            o.writeByteArray(2, WRITE);
        }), first.toByteArray());
        assertArrayEquals(bytes(o -> {
            o.writeString(1, "projects/q/databases/(default)");
            o.writeByteArray(2, WRITE);
            o.writeByteArray(2, WRITE);
        }), second.toByteArray());
    }
}
