// Stands in for the app's backend: the server side of the protocol's encoding, mirroring the app's
// utils.DES (DES/ECB/PKCS5Padding over UTF-8 text, lower-case hex, default key "Lan1ria8").
package backend;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Des {

    private static final String DEFAULT_KEY = "Lan1ria8";

    private final SecretKeySpec key;

    public Des() {
        this(DEFAULT_KEY);
    }

    /** Uses the first 8 UTF-8 bytes of key, padded with '0' when shorter. */
    public Des(String key) {
        byte[] given = key.getBytes(StandardCharsets.UTF_8);
        byte[] raw = Arrays.copyOf(given, 8);
        for (int i = given.length; i < 8; i++) {
            raw[i] = '0';
        }
        this.key = new SecretKeySpec(raw, "DES");
    }

    public String encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] out = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder(out.length * 2);
        for (byte b : out) {
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }

    public String decrypt(String hex) throws Exception {
        String s = hex.trim();
        if (s.length() % 2 != 0) {
            throw new IllegalArgumentException("odd hex length");
        }
        byte[] in = new byte[s.length() / 2];
        for (int i = 0; i < in.length; i++) {
            int hi = Character.digit(s.charAt(2 * i), 16);
            int lo = Character.digit(s.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                throw new IllegalArgumentException("not hex");
            }
            in[i] = (byte) ((hi << 4) | lo);
        }
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        byte[] out = cipher.doFinal(in);
        // A wrong guess (plain text that happens to be hex) rarely survives both padding and UTF-8 checks.
        return StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(out)).toString();
    }
}
