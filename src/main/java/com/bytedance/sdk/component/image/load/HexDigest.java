/*
 * Turns strings and byte arrays into lowercase hexadecimal text, two characters per byte;
 * hexDigest runs the UTF-8 bytes of a key through a MessageDigest and passes the digest to toHex.
 */
package com.bytedance.sdk.component.image.load;

import java.security.MessageDigest;
import java.util.Objects;

public class HexDigest {

    public static final char[] HEX_DIGITS =
            new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static String hexDigest(String key) {
        try {
            // A null or empty key gives null, and so does any exception from digesting or
            // encoding, since the catch falls through to the final return.
            if (key == null || key.length() == 0) {
                return null;
            }
            final MessageDigest hash = MessageDigest.getInstance("");
            hash.update(key.getBytes("UTF-8"));
            return toHex(hash.digest());
        } catch (Exception e) {
        }
        return null;
    }

    public static String toHex(byte[] bytes) {
        Objects.requireNonNull(bytes, "bytes is null");
        int offset = 0;
        int length = bytes.length;
        if (offset + length > bytes.length) {
            throw new IndexOutOfBoundsException();
        }

        char[] result = new char[length * 2];
        int resultIndex = 0;
        for (int i = 0; i < length; ++i) {
            // Masking with 0xFF turns negative bytes positive: byte -81 becomes 175, whose high
            // nibble 10 picks 'a' and low nibble 15 picks 'f', giving "af".
            int b = bytes[i + offset] & 0xFF;
            result[resultIndex++] = HEX_DIGITS[b >> 4];
            result[resultIndex++] = HEX_DIGITS[b & 0xF];
        }
        return new String(result, 0, resultIndex);
    }
}
