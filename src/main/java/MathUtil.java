import java.util.Random;

public final class MathUtil {
    private static Random random = new Random();

    /** 0 to n - 1. */
    public static int random(int n) {
        // n must be positive; an n of 0 throws ArithmeticException.
        return Math.abs(random.nextInt()) % n;
    }

    /** from to to - 1. */
    public static int randomBetween(int from, int to) {
        // to must exceed from: randomBetween(3, 6) gives 3, 4 or 5.
        return from + random(to - from);
    }

    public static int abs(int value) {
        return value < 0 ? -value : value;
    }

    /** Direction of (dx, dy) in degrees. */
    public static int angle(int dx, int dy) {
        // Range -180 to 180, with dy passed before dx as atan2 expects: (0, 1) gives 90.
        return (int) Math.toDegrees(Math.atan2(dy, dx));
    }

    public static int velocityX(int angle, int speed) {
        // Rounded to the nearest integer: angle 60 and speed 10 give 5.
        return (int) Math.round(speed * Math.cos(Math.toRadians(angle)));
    }

    public static int velocityY(int angle, int speed) {
        return (int) Math.round(speed * Math.sin(Math.toRadians(angle)));
    }
}
