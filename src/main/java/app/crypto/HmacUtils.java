/*
 * Computes HMAC-SHA256 over a String or byte[] pair and returns it as upper-case hexadecimal text,
 * with both entry points ending in the shared toHex encoder. A null or empty data or key gives "",
 * and so does an InvalidKeyException or NoSuchAlgorithmException, which is printed to stderr
 * first. A caller cannot tell such a failure from empty input by the result.
 */
package app.crypto;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public abstract class HmacUtils {

    /**
     * Indexed by a nibble 0..15; the letters are upper case, so a byte 0xAB encodes as "AB", not
     * "ab".
     */
    public static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    public static String hmacSha256Hex(String data, String key) {

        if (!(data == null || data.length() == 0) && !(key == null || key.length() == 0)) {

            // getBytes() uses the platform default charset; the byte[] overload lets a caller fix
            // the encoding.
            byte[] dataBytes = data.getBytes();
            byte[] keyBytes = key.getBytes();
            if (!(dataBytes == null || dataBytes.length == 0) && !(keyBytes == null || keyBytes.length == 0)) {
                try {
                    SecretKeySpec signingKey = new SecretKeySpec(keyBytes, "HmacSHA256");
                    Mac mac = Mac.getInstance("HmacSHA256");

                    mac.init(signingKey);
                    // The 32-byte digest becomes a 64-character string.
                    return toHex(mac.doFinal(dataBytes));
                } catch (InvalidKeyException | NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
            }

            // Reached only after one of the two caught exceptions.
            return "";
        } else {
            return "";
        }
    }

    /** The request signers' name for hmacSha256Hex: upper-case hex, "" for empty data or key. */
    public static String encryptHmacSHA256ToString(String data, String key) {
        return hmacSha256Hex(data, key);
    }

    /** The same over bytes (a signer that joins its payload as bytes). */
    public static String encryptHmacSHA256ToString(byte[] data, byte[] key) {
        if (data == null || data.length == 0 || key == null || key.length == 0) {
            return "";
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return toHex(mac.doFinal(data));
        } catch (InvalidKeyException | NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    private static String toHex(byte[] byteArray) {

        if (byteArray != null) {
            int length = byteArray.length;
            if (length > 0) {
                // Two characters per byte.
                char[] chars = new char[length << 1];
                int pos = 0;

                for (int i = 0; i < length; ++i) {
                    // pos advances by two per byte: the high nibble goes to pos, the low nibble to
                    // next, and pos then moves past both.
                    int next = pos + 1;
                    int value = byteArray[i];
                    // The byte is sign-extended to int, and masking after the shift keeps only the
                    // high nibble: byte -1 becomes int -1, and (-1 >> 4) & 15 = 15, so both
                    // characters are 'F'.
                    chars[pos] = HEX_DIGITS[value >> 4 & 15];
                    pos = next + 1;
                    chars[next] = HEX_DIGITS[value & 15];
                }

                return new String(chars);
            }
        }

        // A null or empty array gives "".
        return "";
    }
}
