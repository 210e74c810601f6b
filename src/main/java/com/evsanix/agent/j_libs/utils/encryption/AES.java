/*
 * Encrypts text to Base64 and back with AES in CBC mode, using a key and IV fixed in the class.
 * Each call builds its own Cipher, so no cipher state is shared between calls or threads.
 */
package com.evsanix.agent.j_libs.utils.encryption;

import android.util.Base64;

import com.evsanix.agent.j_libs.utils.LogUtil;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding with the app's key, as Base64 text. "" stays "" and a failure gives "", never null.
 */
public class AES {

    /**
     * 16 chars encode to 16 UTF-8 bytes, which makes a 128-bit AES key. The IV must also be 16
     * bytes, the AES block size.
     */
    private static final String KEY = "YOUR_AES_KEY_16B";
    private static final String IV = "YOUR_AES_IV_16BY";

    public static String encrypt(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        try {
            // PKCS5 padding rounds up to whole 16-byte blocks. A 5-byte text becomes 16 bytes and
            // 24 Base64 chars, and a 16-byte text becomes 32 bytes.
            byte[] data = cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtil.e(e);
            return "";
        }
    }

    public static String decrypt(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        try {
            // Invalid Base64, a length that is not a whole number of blocks, or bad padding throws
            // here and is caught below, giving "".
            byte[] data = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(text, Base64.NO_WRAP));
            return new String(data, StandardCharsets.UTF_8);
        } catch (Exception e) {
            LogUtil.e(e);
            return "";
        }
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }
}
