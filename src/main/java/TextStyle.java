public final class TextStyle {
    /**
     * One shared instance, created when the class loads.
     */
    public static final TextStyle defaultStyle = new TextStyle();
}
