public final class Refresher {
    /** Counts one more auto pass and shows it. */
    public static void refresh() {
        Repeater.counter2++;
        Console.println("Auto " + Repeater.counter2);
    }
}
