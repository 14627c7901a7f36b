package com.wd.libcommon.java;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;

/** RSAUtil with a key pair the test makes: data longer than one RSA block is split and joined again. */
public class RSAUtilTest {

    @Test
    public void longDataRoundTripsBothWays() throws Exception {
        byte[][] pair = RSAUtil.genKeyPair();
        RSAPublicKey publicKey = RSAUtil.getPublicKey(pair[0]);
        RSAPrivateKey privateKey = RSAUtil.getPrivateKey(pair[1]);
        byte[] data = new byte[300];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (i * 7);
        }

        // 2048-bit key: 245 bytes a block in, 256 out, so two blocks
        byte[] sealed = RSAUtil.publicEncrypt(data, publicKey);
        assertEquals(2 * 256, sealed.length);
        assertArrayEquals(data, RSAUtil.privateDecrypt(sealed, privateKey));
        assertArrayEquals(data, RSAUtil.publicDecrypt(RSAUtil.privateEncrypt(data, privateKey), publicKey));

        // a length takes only the first bytes
        byte[] head = RSAUtil.privateDecrypt(RSAUtil.publicEncrypt(data, 5, publicKey), privateKey);
        assertArrayEquals(Arrays.copyOf(data, 5), head);
        assertNull(RSAUtil.getPublicKey(new byte[]{1, 2, 3}));
    }
}
