/**
 * Appends a keyed HMAC of a message to the message, and later recomputes that HMAC to check such a
 * string, so passing the output of sign to unsign returns the original message. Both methods take
 * the key from key() and turn the message into bytes the same way, so matching inputs give
 * matching digests.
 */
public final class Signer {
    // Returns "message|signature"
    public static String sign(String message) {
        byte[] bytes;
        try {
            // UTF-8 is tried first, with the platform default charset as the fallback; unsign does
            // the same, so both sides hash identical bytes.
            bytes = message.getBytes("UTF-8");
        } catch (Exception e) {
            bytes = message.getBytes();
        }
        String signature = ByteText.encode(HmacUtil.hmac(key().getBytes(), bytes));
        // The capacity covers the message, one separator and the signature, so the buffer does not
        // grow.
        StringBuffer buffer = new StringBuffer(message.length() + 1 + signature.length());
        buffer.append(message);
        buffer.append('|');
        buffer.append(signature);
        return buffer.toString();
    }

    // Returns the message if its signature matches, otherwise null
    public static String unsign(String input) {
        // Splits at the last '|', since the hex signature holds none and the message may.
        int p = input.lastIndexOf('|');
        // Input with no separator has no signature to check, so it is rejected.
        if (p < 0) return null;

        String message = input.substring(0, p);
        String signature = input.substring(p + 1).trim();

        byte[] signedBytes;
        try {
            signedBytes = message.getBytes("UTF-8");
        } catch (Exception e) {
            signedBytes = message.getBytes();
        }

        // Any text difference between the recomputed and the supplied signature, such as from an
        // edited message, yields null.
        return ByteText.encode(HmacUtil.hmac(key().getBytes(), signedBytes)).equals(signature) ? message : null;
    }

    public static String key() {
        return new String(new char[] {'C', 'H', 'A', 'N', 'G', 'E', '_', 'M', 'E'});
    }

    public static String identity(String unsignedForm) {
        return unsignedForm;
    }
}
