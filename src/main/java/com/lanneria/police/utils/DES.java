/*
 * Symmetric encryption of text sent to and received from the server. Each instance builds an
 * 8-byte key once from a string. encrypt turns UTF-8 text into lower-case hex cipher text, and
 * decrypt reverses that. The two hex helpers are the only bridge between the Cipher's byte output
 * and the text form.
 */
package com.lanneria.police.utils;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 接口数据加解密: DES/ECB/PKCS5Padding over UTF-8 text, cipher text written as lower-case hex.
 * The server uses the same key and format.
 */
public class DES {

    private static final String DEFAULT_KEY = "Lan1ria8";
    private static final String ALGORITHM = "DES/ECB/PKCS5Padding";
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private final SecretKeySpec keySpec;

    public DES() {
        this(DEFAULT_KEY);
    }

    /**
     * Uses the first 8 UTF-8 bytes of key; a shorter key is padded with '0'.
     */
    public DES(String key) {
        byte[] src = key.getBytes(UTF_8);
        // DES takes exactly 8 key bytes, so extra bytes are dropped and a short key is filled with
        // '0'; for example "abc" becomes abc00000.
        byte[] keyBytes = new byte[8];
        for (int i = 0; i < keyBytes.length; i++) {
            keyBytes[i] = i < src.length ? src[i] : (byte) '0';
        }
        keySpec = new SecretKeySpec(keyBytes, "DES");
    }

    /**
     * 加密
     * @return lower-case hex
     */
    public String encrypt(String str) throws Exception {
        // Each call gets its own Cipher, so calls share only the immutable key spec.
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec);
        return toHex(cipher.doFinal(str.getBytes(UTF_8)));
    }

    /**
     * 解密
     * @param str hex, any case; surrounding whitespace is ignored
     */
    public String decrypt(String str) throws Exception {
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.DECRYPT_MODE, keySpec);
        // doFinal throws when the padding does not check out, for example with the wrong key or
        // truncated input, and the exception goes to the caller.
        return new String(cipher.doFinal(fromHex(str.trim())), UTF_8);
    }

    private static String toHex(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The high nibble comes first and is masked after the shift because bytes are signed:
            // 0xAB is -85, and (-85 >> 4) & 0x0f is 10, which gives 'a', then 'b'.
            out[i * 2] = HEX[(bytes[i] >> 4) & 0x0f];
            out[i * 2 + 1] = HEX[bytes[i] & 0x0f];
        }
        return new String(out);
    }

    private static byte[] fromHex(String hex) {
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("odd hex length");
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            // Character.digit returns -1 for any non-hex character and accepts both cases, so "AB"
            // and "ab" both give 0xAB.
            int hi = Character.digit(hex.charAt(i * 2), 16);
            int lo = Character.digit(hex.charAt(i * 2 + 1), 16);
            if (hi < 0 || lo < 0) {
                throw new IllegalArgumentException("not hex: " + hex);
            }
            out[i] = (byte) ((hi << 4) | lo);
        }
        return out;
    }
}
