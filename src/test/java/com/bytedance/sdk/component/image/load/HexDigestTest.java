/*
 * Checks that HexDigest.toHex writes each byte as two lower-case hex digits, keeping the leading
 * zero and reading 0xff and 0xa7 as unsigned.
 */
package com.bytedance.sdk.component.image.load;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HexDigestTest {
    @Test
    public void toHexWritesTwoLowerCaseDigitsPerByte() {
        assertEquals("00ff10a7", HexDigest.toHex(new byte[]{0, (byte) 0xff, 0x10, (byte) 0xa7}));
    }
}
