public final class TextItem {
    TextStyle extra;
    public String textS2;
    public int height;

    /**
     * Uses the shared default style and a height of 20 when no style or height is given.
     */
    public TextItem(String s2) {
        this.extra = TextStyle.defaultStyle;
        this.textS2 = s2;
        this.height = 20;
    }

    public TextItem(String s2, TextStyle extra, int n) {
        this.extra = extra;
        this.textS2 = s2;
        this.height = n;
    }

}
