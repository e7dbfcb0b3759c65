/**
 * INPUT is drawn after "> " in the game screen's input bar.
 */
public final class Strings {
    public static final String OK = "OK";
    public static final String CANCEL = "H\u1ee7y";
    public static final String INPUT = "Nh\u1eadp l\u1ec7nh";
}
