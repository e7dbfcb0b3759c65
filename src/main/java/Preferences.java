import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * Ints kept in RMS, one record store per key; a missing key reads 0.
 */
public final class Preferences {

    /**
     * A record shorter than four bytes makes readInt throw, which is logged and also reads as 0.
     */
    public static int getInt(String key) {
        try {
            byte[] data = RecordStorage.read(key);
            return data == null ? 0 : new DataInputStream(new ByteArrayInputStream(data)).readInt();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Failures are only logged, so the caller gets no sign that the value was not stored.
     */
    public static void setInt(String key, int value) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Always four big-endian bytes, which getInt reads back with readInt.
            new DataOutputStream(bytes).writeInt(value);
            RecordStorage.write(key, bytes.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
