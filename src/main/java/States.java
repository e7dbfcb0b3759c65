/**
 * Values for Engine.state. The int default 0 matches none of them.
 */
public final class States {
    public static final int running = 1;
    public static final int paused = 2;
    public static final int finished = 3;
}
