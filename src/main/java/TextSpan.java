/**
 * Holds four public mutable short values, which the constructor sets in argument order without
 * checking them.
 */
public final class TextSpan {
    public short textS1;
    public short textS2;
    public short textS3;
    public short textS4;

    public TextSpan(short i, short i2, short i3, short i4) {
        this.textS1 = i;
        this.textS2 = i2;
        this.textS3 = i3;
        this.textS4 = i4;
    }
}
