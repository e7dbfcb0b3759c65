/*
 * A Hashtable whose own puts and gets take String keys; putText, getText, clear and remove all
 * lock on the table itself.
 */
import java.util.Hashtable;

public final class TextTable extends Hashtable {
    public final synchronized Object putText(String key, Object o) {
        return super.put(key, o);
    }

    @Override
    public final synchronized void clear() {
        super.clear();
    }

    @Override
    public final synchronized Object remove(Object o) {
        return super.remove(o);
    }

    /**
     * Returns null when the key is absent.
     */
    public final synchronized Object getText(String key) {
        return super.get(key);
    }
}
