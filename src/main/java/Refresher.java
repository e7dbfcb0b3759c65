public final class Refresher {
    /** Counts one more auto pass and shows it. */
    public static void refresh() {
        // Counts before printing, so with the count at 0 the first call shows Auto 1.
        Repeater.passCount++;
        Console.println("Auto " + Repeater.passCount);
    }
}
