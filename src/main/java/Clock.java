import java.util.Calendar;

public final class Clock {
    /** Frames of the game screen so far. */
    public static int ticks;

    public static Calendar now() {
        return Calendar.getInstance();
    }
}
