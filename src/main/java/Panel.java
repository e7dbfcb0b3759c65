public final class Panel {
    /**
     * These start empty rather than null.
     */
    public static String title = "";
    public static String label = "";
}
