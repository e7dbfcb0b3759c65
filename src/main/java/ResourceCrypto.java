import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Decrypts data resources at runtime.
 *
 * Format: magic "ENC1" | 32-byte check value | ciphertext
 *   keystream = hash(salt || key || counter) for each 32-byte block
 *   plaintext = ciphertext XOR keystream, then verified against the check value.
 * On any failure the raw bytes are returned.
 */
public final class ResourceCrypto {

    private static final byte[] HEADER = {0x45, 0x4E, 0x43, 0x31}; // "ENC1"

    private static byte[] digest(byte[] data) {
        return Digest.digest(data);
    }

    private static byte[] mix(byte[] a, byte[] b) {
        return HmacUtil.hmac(a, b);
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = new byte[a.length + b.length];
        System.arraycopy(a, 0, out, 0, a.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    private static byte[] expandKey(String key, int len) {
        byte[] k = concat(KeySalt.get(), key.getBytes());
        // Rounds up to whole 32-byte blocks. For example, len 70 gives 3 blocks, or 96 bytes. Each
        // digest must yield at least 32 bytes.
        int blocks = (len + 31) / 32;
        byte[] stream = new byte[blocks * 32];
        for (int i = 0; i < blocks; i++) {
            // The counter is appended big-endian, so every block hashes a distinct input.
            byte[] input = concat(k, new byte[] {
                (byte) (i >>> 24), (byte) (i >>> 16), (byte) (i >>> 8), (byte) i});
            byte[] block = digest(input);
            System.arraycopy(block, 0, stream, i * 32, 32);
        }
        // Trims the surplus tail so the keystream length equals len exactly.
        if (stream.length != len) {
            byte[] trimmed = new byte[len];
            System.arraycopy(stream, 0, trimmed, 0, len);
            return trimmed;
        }
        return stream;
    }

    public static byte[] decrypt(String key, byte[] data) {
        // Input shorter than the header plus the 32-byte check value is returned unchanged, and
        // null is returned as null.
        if (data == null || data.length < HEADER.length + 32) {
            return data;
        }
        for (int i = 0; i < HEADER.length; i++) {
            if (data[i] != HEADER[i]) {
                return data;
            }
        }
        byte[] digest = new byte[32];
        System.arraycopy(data, HEADER.length, digest, 0, 32);
        int cipherOff = HEADER.length + 32;
        int cipherLen = data.length - cipherOff;
        // cipherLen can be zero, and then the keystream and plaintext are both empty.
        byte[] keystream = expandKey(key, cipherLen);
        byte[] plain = new byte[cipherLen];
        for (int i = 0; i < cipherLen; i++) {
            plain[i] = (byte) (data[cipherOff + i] ^ keystream[i]);
        }
        // Verify the recovered plaintext against the stored check value before trusting it.
        byte[] check = mix(KeySalt.get(), concat(key.getBytes(), plain));
        // A mismatch in any of the 32 check bytes returns the raw input instead of the plaintext.
        boolean ok = true;
        for (int i = 0; i < 32; i++) {
            if (check[i] != digest[i]) {
                ok = false;
                break;
            }
        }
        return ok ? plain : data;
    }

    /** Reads the (encrypted) resource and returns the decrypted bytes, or null. */
    public static byte[] loadEncrypted(String name) {
        InputStream in = null;
        try {
            in = openResource(name);
            if (in == null) return null;
            // available() is only a size hint, so at least 1024 bytes are reserved.
            ByteArrayOutputStream bos = new ByteArrayOutputStream(Math.max(in.available(), 1024));
            byte[] buf = new byte[4096];
            int n;
            // Reading stops at -1 at the end of the stream, and a read of 0 bytes also stops it.
            while ((n = in.read(buf)) > 0) {
                bos.write(buf, 0, n);
            }
            in.close();
            // The resource name is also used as the decryption key.
            return decrypt(name, bos.toByteArray());
        } catch (Exception ex) {
            try {
                if (in != null) in.close();
            } catch (Exception ignore) {
            }
            // Any read failure yields null, just as a missing resource does.
            return null;
        }
    }

    /** Opens a resource through the GameMidlet class, falling back to String's class. */
    public static InputStream openResource(String name) {
        InputStream in = null;
        try {
            Class c = Class.forName("GameMidlet");
            in = c.getResourceAsStream(name);
        } catch (Throwable ignore) {
        }
        // This fallback runs when the class is absent or does not provide the resource.
        if (in == null) {
            try {
                in = "".getClass().getResourceAsStream(name);
            } catch (Throwable ignore) {
            }
        }
        return in;
    }

    /** Opens a (possibly encrypted) game resource as a stream of plaintext bytes. */
    public static InputStream openDecrypted(String name) {
        byte[] plain = loadEncrypted(name);
        return plain == null ? null : new ByteArrayInputStream(plain);
    }

    /** Returns a writable copy (empty arrays are returned as-is). */
    public static byte[] copyOf(byte[] src) {
        // An empty array is shared rather than copied, and a null src throws NullPointerException.
        if (src.length == 0) return src;
        byte[] out = new byte[src.length];
        System.arraycopy(src, 0, out, 0, src.length);
        return out;
    }

    /** Returns the given string unchanged. */
    public static String identity(String s) {
        return s;
    }
}
