/**
 * A request sent to the server; state stays non-zero until its answer comes.
 */
public final class Request {
    /**
     * Screen.select creates each one active, with count 1 and state 1, and queues it on
     * Network.requests.
     */
    public boolean active;
    public int count;
    public int state;
}
