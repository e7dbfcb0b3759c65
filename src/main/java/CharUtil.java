public final class CharUtil {

    /**
     * Returns '.' when target equals ignore, otherwise target unchanged.
     */
    public static char mapDot(char target, char ignore) {
        return target == ignore? '.':target;
    }
}
