/**
 * Mutable match result that starts at position -1 with both flags false.
 */
public final class MatchState {
    public int position;
    public boolean matched, done;

    public MatchState() {
        position = -1;
        done = false;
    }
}
