public final class Loader {
    /**
     * One instance, created at class load; get() always returns it.
     */
    private static final Loader instance = new Loader();

    public static Loader get() {
        return instance;
    }

    /** Sends what the jobs queued for the server. */
    public final void process() {
        Session.flush();
    }
}
