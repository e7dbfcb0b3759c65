import java.util.Random;

public final class Repeater implements Runnable {
    public static long sleepMillis = 10L;
    public final int limit;
    public static int total, passCount, pingCount;
    public static boolean flag1, flag2;

    public static Random random = new Random();

    Repeater(int limit) {
        this.limit = limit;
    }

    @Override
    public final void run() {
        // On any other map it only prints the hint and passCount.
        if (Defaults.type != 72) {
            Console.println("Đứng ở Okaza để auto");
            Console.println(String.valueOf(passCount));
        } else {
            // The body runs limit + 1 times (limit 3 gives 4 passes), and once for zero or
            // negative limits.
            int pass = 0;
            Console.configure(30, 0, 0);
            // Runs at least once, then repeats while the counter stays within the limit
            do {
                pass++;
                Pinger.ping().send();
                Refresher.refresh();
                try {
                    // An interrupt only cuts this pause short; the loop continues.
                    Thread.sleep(sleepMillis);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } while (pass <= limit);
        }
    }
}
