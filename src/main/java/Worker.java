public final class Worker {
    public static void finish() {
        // Setting finished lets Ticker's loop end, which ModesTest relies on.
        Engine.state = States.finished;
        Console.println("Xong");
    }
}
