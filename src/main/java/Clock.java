/**
 * Holds only a static counter, which is read and written without locking.
 */
public final class Clock {
    /** Frames of the game screen so far. */
    public static int ticks;
}
