import java.util.Hashtable;

/**
 * Every access goes through synchronized methods; keys are strings.
 */
public final class TextTable extends Hashtable {
    /**
     * Returns the value previously stored under the key, or null.
     */
    public final synchronized Object putText(String textS2, Object o) {
        return super.put(textS2, o);
    }

    @Override
    public final synchronized void clear() {
        super.clear();
    }

    @Override
    public final synchronized Object remove(Object o) {
        return super.remove(o);
    }

    public final synchronized Object getText(String textS2) {
        return super.get(textS2);
    }
}
