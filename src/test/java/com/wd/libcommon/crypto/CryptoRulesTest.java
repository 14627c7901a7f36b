/*
 * Checks two AES helpers that take their key as a string argument: the static AESUtil with its
 * URL-safe text, and AESCBCUtil, whose instances are made directly or shared through getInstance.
 * On bad input AESUtil returns null and AESCBCUtil returns an empty string, and each refusal
 * assertion relies on that.
 */
package com.wd.libcommon.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The AES helpers of com.wd.libcommon.crypto that take their key from the caller; keys the test makes. */
@RunWith(RobolectricTestRunner.class)
public class CryptoRulesTest {

    @Test
    public void aesUtilTakesOnlySixteenCharacterKeysAndSendsUrlSafeText() throws Exception {
        // Keys of 15 and 17 characters are refused with null, on encrypt and decrypt alike.
        assertNull(AESUtil.Encrypt("地图", "fifteen-chars-k"));
        assertNull(AESUtil.Decrypt("AAAA", "seventeen-chars-k"));
        // The plain text is six UTF-8 bytes, so one padded 16-byte block. With the 16-byte IV that
        // makes 32 bytes, which Base64 writes as 44 characters with one trailing padding
        // character.
        String sent = AESUtil.Encrypt("地图", "sixteen-chars-k!");
        // the IV and one block: 44 Base64 characters whose "=" padding travels as "^"
        assertEquals(44, sent.length());
        assertTrue(sent, sent.endsWith("^") && !sent.contains("+") && !sent.contains("/"));
        // encodeStr and decodeStr are inverse for this text.
        assertEquals("地图", AESUtil.decodeStr(AESUtil.encodeStr("地图")));
    }

    @Test
    public void aesCbcRoundTripsWithItsKeyOnly() {
        AESCBCUtil util = new AESCBCUtil("key-of-the-test!");
        String sent = util.encrypt("人气 map");
        assertNotEquals("人气 map", sent);
        assertEquals("人气 map", util.decrypt(sent));
        assertEquals("", util.encrypt(""));
        // A wrong key or text that is not Base64 yields an empty string instead of an exception.
        assertEquals("", new AESCBCUtil("another-test-key").decrypt(sent));
        assertEquals("", util.decrypt("not base64 at all"));

        // the first key stays until clear()
        AESCBCUtil first = AESCBCUtil.getInstance("key-of-the-test!");
        assertSame(first, AESCBCUtil.getInstance("another-test-key"));
        first.clear();
        // After clear, the next getInstance is built with the new key, which cannot read text
        // sealed under the first one.
        assertEquals("", AESCBCUtil.getInstance("another-test-key").decrypt(sent));
        // Clears the shared instance again so later tests do not inherit a key fixed here.
        AESCBCUtil.getInstance("").clear();
    }
}
