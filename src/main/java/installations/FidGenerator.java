/*
 * Builds a random 22-character identifier from a UUID. Its 16 bytes and a copy of the first byte
 * fill a 17-byte buffer, the first byte's high nibble is replaced, and the result is
 * Base64-encoded and cut to 22 characters.
 */
package installations;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public final class FidGenerator {
  public static final byte VERSION_BITS = Byte.parseByte("01110000", 2);
  public static final byte RANDOM_MASK = Byte.parseByte("00001111", 2);

  public static String generateFid() {
    UUID uuid = UUID.randomUUID();
    ByteBuffer buffer = ByteBuffer.wrap(new byte[17]);
    buffer.putLong(uuid.getMostSignificantBits());
    buffer.putLong(uuid.getLeastSignificantBits());
    byte[] uuidBytes = buffer.array();
    uuidBytes[16] = uuidBytes[0];
    // & binds before |, so the low four bits survive under a 0111 high nibble: 0xA5 becomes 0x75.
    uuidBytes[0] = (byte)(VERSION_BITS | uuidBytes[0] & RANDOM_MASK);
    String fiso = new String(Base64.encode(uuidBytes, 11), Charset.defaultCharset());
    return fiso.substring(0, 22);
  }
}
