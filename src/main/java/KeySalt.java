/**
 * The salt of ResourceCrypto's ENC1 resources: empty, as nothing in the project is stored
 * encrypted.
 */
public final class KeySalt {
    public static byte[] get() {
        // A fresh array on each call, so changing it affects no other caller.
        return new byte[0];
    }
}
