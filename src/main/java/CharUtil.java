public final class CharUtil {

    /**
     * Returns '.' when target equals ignore, otherwise target unchanged.
     */
    public static char mapDot(char target, char ignore) {
        return target == ignore? '.':target;
    }

    /** Splits s at every sep; empty pieces are kept. */
    public static String[] split(String s, char sep) {
        java.util.Vector parts = new java.util.Vector();
        int start = 0;
        for (int i = s.indexOf(sep); i >= 0; i = s.indexOf(sep, start)) {
            parts.addElement(s.substring(start, i));
            start = i + 1;
        }
        parts.addElement(s.substring(start));
        String[] out = new String[parts.size()];
        parts.copyInto(out);
        return out;
    }

    /** The lines of a UTF-8 text resource, or none when it is missing. */
    public static String[] lines(String name) {
        try {
            return split(new String(ResourceCrypto.loadEncrypted(name), "UTF-8").trim(), '\n');
        } catch (Exception e) {
            return new String[0];
        }
    }
}
