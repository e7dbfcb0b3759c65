/**
 * Counts ticks in a static counter shared across instances; past the threshold, every tick resets
 * Navigator and starts one step.
 */
public final class CountedTask extends ScheduledTask {
    public static int calls;

    @Override
    public final void onTick() {
        // Acts only from the seventh call on.
        if (calls++ > 5) {
            // A stored value of zero or below picks languageStep over mainStep.
            if (Preferences.getInt("indLanguage") <= 0) {
                Navigator.reset();
                Navigator.languageStep.start();
                return;
            }
            Navigator.reset();
            Navigator.mainStep.start();
        }
    }
}
