import java.security.MessageDigest;

public final class Digest {
    /** SHA-256 of data. */
    public static byte[] digest(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (Exception e) {
            // A checked failure, such as a missing SHA-256 provider, becomes an unchecked one.
            throw new RuntimeException(e.toString());
        }
    }
}
