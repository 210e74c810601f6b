package com.evsanix.agent.j_libs.utils.encryption;

/**
 * Reversible scrambling of short stored texts: each char is XORed with the key, so applying
 * encryptDataReversible twice gives the input back. null gives "".
 */
public class DES {

    private static final String KEY = "YOUR_DES_KEY";

    public static String encryptDataReversible(String data) {
        if (data == null) {
            return "";
        }
        char[] chars = data.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ (KEY.charAt(i % KEY.length()) & 0x1F));
        }
        return new String(chars);
    }
}
