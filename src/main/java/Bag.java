public final class Bag {
    public static int size = 20;

    public static boolean hasFreeSlot() {
        // Full once the registry holds size items; size can change at run time.
        return Registry.items.size() < size;
    }
}
