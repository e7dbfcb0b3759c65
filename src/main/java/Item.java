/**
 * Item holds a short code picked from a type byte, a text, and either display fields (flags,
 * level) or an owner index with a link to an Entity. The first constructor sets only the code,
 * text, flags and level. The second one resolves the link right away. It uses the current entity
 * when the index matches its id, and otherwise asks Registry. Later, refreshLinks and
 * clearLinksFor update the links of the items stored in Registry.items.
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

    public Item(byte type, int flags, String text, int level) {
        // A type outside 0 to 6 matches no case, so code keeps its default of 0. Case 6 is the
        // last case, so leaving it ends the switch.
        switch(type) {
        case 0: {
            this.code = 647;
            break;
        }
        case 1: {
            this.code = 1182;
            break;
        }
        case 2: {
            this.code = 1181;
            break;
        }
        case 3: {
            this.code = 643;
            break;
        }
        case 4: {
            this.code = 645;
            break;
        }
        case 5: {
            this.code = 676;
            break;
        }
        case 6: {
            this.code = 1119;
        }
        }

        this.text = text;
        this.flags = flags;
        this.level = level;
    }

    public Item(int index, byte type, String text, boolean flag) {
        this.index = index;
        this.flag = flag;
        switch(type) {
        case 0: {
            this.code = 647;
            break;
        }
        case 1: {
            this.code = 1182;
            break;
        }
        case 2: {
            this.code = 1181;
            break;
        }
        case 3: {
            this.code = 643;
            break;
        }
        case 4: {
            this.code = 645;
            break;
        }
        case 5: {
            this.code = 676;
            break;
        }
        case 6: {
            this.code = 1119;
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
        for(int i = 0; i < Registry.items.size(); ++i) {
            Item item = (Item) Registry.items.elementAt(i);
            // Items owned by the current entity keep the link they were given at construction;
            // Entity.current() is read again on every pass.
            if(item.index == Entity.current().id) {
                continue;
            }

            item.link = Registry.findEntity(item.index);
        }
    }

    public static void clearLinksFor(int index) {
        for(int i = 0; i < Registry.items.size(); ++i) {
            Item item = (Item) Registry.items.elementAt(i);
            // Only the first item with a matching index has its link cleared; the return stops the
            // scan, so later items with the same index keep theirs.
            if(item.index != index) {
                continue;
            }

            item.link = null;
            return;
        }
    }
}
