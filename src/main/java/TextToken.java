/**
 * Pairs a string with a byte kind, storing both exactly as passed.
 */
public final class TextToken {
    public byte kind;
    public String text;

    public TextToken(String value, byte tokenKind) {
        text = value;
        kind = tokenKind;
    }
}
