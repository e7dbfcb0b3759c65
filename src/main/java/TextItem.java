/**
 * Holds a string with a style and a height; the one-argument constructor uses
 * TextStyle.defaultStyle and height 20.
 */
public final class TextItem {
    TextStyle extra;
    public String text;
    public int height;

    public TextItem(String text) {
        this.extra = TextStyle.defaultStyle;
        this.text = text;
        this.height = 20;
    }

    public TextItem(String text, TextStyle extra, int n) {
        this.extra = extra;
        this.text = text;
        this.height = n;
    }

}
