// Stand-in for Walle (Meituan's APK channel tool), written from the app's callers (ChannelUtil):
// reads the channel block out of an APK's signing block. Layout read (integers little-endian):
//   End Of Central Directory: signature 0x06054b50, found scanning back over a comment of up to
//   65535 bytes; uint32 central directory offset at EOCD+16. The APK Signing Block ends right
//   before that offset with: uint64 block size, 16-byte magic "APK Sig Block 42". It starts with
//   the same uint64 size, then id-value pairs: uint64 pair length, uint32 id, value (length - 4).
// The channel pair has id CHANNEL_BLOCK_ID = 0x71777777; its value is a UTF-8 JSON object such as
// {"channel":"meituan","other":"x"}. Anything missing or malformed gives null, never an exception.
package com.meituan.android.walle;

import org.json.JSONObject;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ChannelReader {

    public static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final byte[] MAGIC = "APK Sig Block 42".getBytes(StandardCharsets.US_ASCII);

    private ChannelReader() {
    }

    /** The block's "channel" value; null without a channel block or "channel" key. */
    public static ChannelInfo get(File apk) {
        Map<String, String> map = getMap(apk);
        String channel = map != null ? map.get("channel") : null;
        return channel != null ? new ChannelInfo(channel) : null;
    }

    /** Every key of the channel block's JSON object, values as strings; null without a block. */
    public static Map<String, String> getMap(File apk) {
        try {
            byte[] value = readPair(apk, CHANNEL_BLOCK_ID);
            if (value == null) {
                return null;
            }
            JSONObject json = new JSONObject(new String(value, StandardCharsets.UTF_8));
            Map<String, String> map = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, json.optString(key));
            }
            return map;
        } catch (Exception e) {
            return null;
        }
    }

    private static byte[] readPair(File apk, int id) throws Exception {
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            long length = file.length();
            int tailSize = (int) Math.min(length, 22 + 0xFFFF);
            ByteBuffer tail = read(file, length - tailSize, tailSize);
            long eocd = -1;
            for (int pos = tailSize - 22; pos >= 0 && eocd < 0; pos--) {
                if (tail.getInt(pos) == 0x06054b50 && pos + 22 + (tail.getShort(pos + 20) & 0xFFFF) == tailSize) {
                    eocd = length - tailSize + pos;
                }
            }
            long cdOffset = eocd < 0 ? -1 : read(file, eocd + 16, 4).getInt() & 0xFFFFFFFFL;
            if (cdOffset < 32 || cdOffset > eocd) {
                return null;
            }
            ByteBuffer footer = read(file, cdOffset - 24, 24);
            long size = footer.getLong();
            byte[] magic = new byte[16];
            footer.get(magic);
            if (!Arrays.equals(magic, MAGIC) || size < 24 || size > Integer.MAX_VALUE - 8 || size + 8 > cdOffset) {
                return null;
            }
            ByteBuffer block = read(file, cdOffset - size - 8, (int) (size + 8));
            if (block.getLong() != size) {
                return null;
            }
            block.limit(block.capacity() - 24);
            while (block.remaining() >= 12) {
                long pairLength = block.getLong();
                if (pairLength < 4 || pairLength > block.remaining()) {
                    return null;
                }
                int pairId = block.getInt();
                byte[] value = new byte[(int) pairLength - 4];
                block.get(value);
                if (pairId == id) {
                    return value;
                }
            }
            return null;
        }
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int size) throws Exception {
        byte[] bytes = new byte[size];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
