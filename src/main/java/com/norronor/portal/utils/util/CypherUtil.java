/*
 * Encrypts a string with RSA under a public key given as Base64 text and returns the result as
 * Base64.
 */
package com.norronor.portal.utils.util;

import org.apache.commons.codec.binary.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class CypherUtil {

    /**
     * RSA (PKCS#1 padding) of data under a Base64 X.509 public key, returned in Base64.
     */
    public static String rsaEncrypt(String data, String base64PublicKey) throws Exception {
        PublicKey publicKey = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decodeBase64(base64PublicKey)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // PKCS#1 padding limits the UTF-8 input to the key size in bytes minus 11. With a 2048-bit
        // key that is 245 bytes, and the output is 256 bytes, or 344 Base64 characters. Longer
        // input makes doFinal throw.
        return Base64.encodeBase64String(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)));
    }
}
