public final class Lexer {
    public static Entity found;
    public byte state;
    public int left, right, index, length;

    /**
     * True only when left lies within the view's horizontal span, right within its vertical span
     * plus slack, and the type-202 entity is absent or its do_ is not 8.
     */
    public final boolean isValid() {
        if (left < World.viewX)
            return false;
        if (left > World.viewX + World.viewWidth) return false;
        if (right < World.viewY)
            return false;
        // 30 units of slack are allowed past the bottom edge of the view
        return right > World.viewY + World.viewHeight + 30 ? false
                : (found == null || found.do_ != 8);
    }

    /**
     * Stores pos in left and len in right, then rescans all entities; found is static, so it is
     * shared by every instance and kept from earlier scans when no match exists.
     */
    public Lexer(int pos, int len) {
        state = 0;
        index = 0;
        left = pos;
        right = len;
        int i = 0;
        // remembers the last entity of type 202 in the world
        while (i < World.entities.size()) {
            Entity e;
            if ((e = (Entity) World.entities.elementAt(i)).dt == 202) found = e;
            i++;
        }
    }
}
