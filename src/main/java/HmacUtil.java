/**
 * Computes an HMAC of a message with a 64-byte block over the Digest hash, and offers two small
 * byte and string helpers.
 */
public final class HmacUtil {

    private static final int BLOCK_SIZE = 64;

    public static byte[] hmac(byte[] key, byte[] message) {
        byte[] keyBlock = key;

        // Only keys longer than 64 bytes are replaced by their digest; a 64-byte key is used as
        // is.
        if (key.length > BLOCK_SIZE) {
            keyBlock = Digest.digest(key);
        }

        byte[] ipad = new byte[BLOCK_SIZE];
        byte[] opad = new byte[BLOCK_SIZE];

        int i;
        for (i = 0; i < keyBlock.length; i++) {
            ipad[i] = (byte) (keyBlock[i] ^ 0x36);
            opad[i] = (byte) (keyBlock[i] ^ 0x5C);
        }

        // Filling the rest with bare 0x36 and 0x5C equals XORing zero padding; a 20-byte key gives
        // ipad[20..63] = 0x36.
        for (; i < BLOCK_SIZE; i++) {
            ipad[i] = 0x36;
            opad[i] = 0x5C;
        }

        byte[] inner = new byte[BLOCK_SIZE + message.length];

        System.arraycopy(ipad, 0, inner, 0, BLOCK_SIZE);
        System.arraycopy(message, 0, inner, BLOCK_SIZE, message.length);

        byte[] innerHash = Digest.digest(inner);

        byte[] outer = new byte[BLOCK_SIZE + innerHash.length];

        System.arraycopy(opad, 0, outer, 0, BLOCK_SIZE);
        System.arraycopy(innerHash, 0, outer, BLOCK_SIZE, innerHash.length);

        return Digest.digest(outer);
    }

    public static byte[] copyBytes(byte[] b) {
        byte[] result = new byte[b.length];
        for (int i = 0; i < b.length; i++) {
            // XOR with 0 keeps each byte, so the result is a plain copy.
            result[i] = (byte) (b[i] ^ 0);
        }
        return result;
    }

    public static String identity(String s) {
        return s;
    }
}
