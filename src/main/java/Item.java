/**
 * Plain holder of an index, label and entries array.
 */
public final class Item {
    public int index;
    public String label;
    public Entry[] items;

    public String text;
    public int flags;
    public int level;
    public short code;
    public boolean flag;
    public Entity link;

    /**
     * Maps type 0..6 to a fixed code; any other type leaves code at 0, and text, flags and level
     * are set either way.
     */
    public Item(byte type, int flags, String text, int level) {
        switch(type) {
        case 0: {
            this.code = ((short)647);
            break;
        }
        case 1: {
            this.code = ((short)1182);
            break;
        }
        case 2: {
            this.code = ((short)1181);
            break;
        }
        case 3: {
            this.code = ((short)643);
            break;
        }
        case 4: {
            this.code = ((short)645);
            break;
        }
        case 5: {
            this.code = ((short)676);
            break;
        }
        case 6: {
            this.code = ((short)1119);
        }
        }

        this.text = text;
        this.flags = flags;
        this.level = level;
    }

    /**
     * This form leaves flags and level at 0 and sets link, so Entity.current() must already be
     * available.
     */
    public Item(int index, byte type, String text, boolean flag) {
        super();
        this.index = index;
        this.flag = flag;
        // Same type-to-code mapping as the other constructor; an unlisted type leaves code at 0.
        switch(type) {
        case 0: {
            this.code = ((short)647);
            break;
        }
        case 1: {
            this.code = ((short)1182);
            break;
        }
        case 2: {
            this.code = ((short)1181);
            break;
        }
        case 3: {
            this.code = ((short)643);
            break;
        }
        case 4: {
            this.code = ((short)645);
            break;
        }
        case 5: {
            this.code = ((short)676);
            break;
        }
        case 6: {
            this.code = ((short)1119);
        }
        }

        this.text = text;
        // Link to the current entity directly, otherwise look the owner up by id
        if(index == Entity.current().id) {
            this.link = Entity.current();
        } else {
            this.link = Registry.findEntity(index);
        }
    }

    // Re-resolves the link of every registered item not owned by the current entity
    public static void refreshLinks() {
        int v0;
        // Items owned by the current entity are skipped, so their link is kept as set.
        for(v0 = 0; v0 < Registry.items.size(); ++v0) {
            Item v1 = (Item) Registry.items.elementAt(v0);
            if(v1.index == Entity.current().id) {
                continue;
            }

            v1.link = Registry.findEntity(v1.index);
        }
    }

    /**
     * Clears the link of only the first registered item whose index matches, then stops; later
     * matches keep their link, and no match changes nothing.
     */
    public static void clearLinksFor(int index) {
        int v0;
        for(v0 = 0; v0 < Registry.items.size(); ++v0) {
            Item v1 = (Item) Registry.items.elementAt(v0);
            if(v1.index != index) {
                continue;
            }

            v1.link = null;
            return;
        }
    }
}
