public final class ByteText {
    /** Lower-case hex of the bytes. */
    public static String encode(byte[] bytes) {
        StringBuffer text = new StringBuffer(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // High nibble first: byte 0x3A gives "3a"; the & 15 masks drop the sign bits of
            // negative bytes.
            text.append("0123456789abcdef".charAt((bytes[i] >> 4) & 15));
            text.append("0123456789abcdef".charAt(bytes[i] & 15));
        }
        return text.toString();
    }
}
