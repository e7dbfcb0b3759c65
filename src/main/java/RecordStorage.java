import javax.microedition.rms.RecordStore;

/**
 * One RMS record store per name, holding one record.
 */
public final class RecordStorage {

    /** The saved bytes, or null when nothing is saved under this name. */
    public static byte[] read(String name) throws Exception {
        // Opening with true creates the store, so reading an unknown name leaves an empty store
        // and returns null.
        RecordStore store = RecordStore.openRecordStore(name, true);
        try {
            // RMS record ids start at 1, and write only ever keeps one record, so record 1 is the
            // saved value.
            return store.getNumRecords() == 0 ? null : store.getRecord(1);
        } finally {
            // Closing in finally balances the open even when getRecord throws.
            store.closeRecordStore();
        }
    }

    public static void write(String name, byte[] data) throws Exception {
        RecordStore store = RecordStore.openRecordStore(name, true);
        try {
            // The first write adds record 1; later writes overwrite it instead of adding more
            // records.
            if (store.getNumRecords() == 0) {
                store.addRecord(data, 0, data.length);
            } else {
                store.setRecord(1, data, 0, data.length);
            }
        } finally {
            store.closeRecordStore();
        }
    }
}
