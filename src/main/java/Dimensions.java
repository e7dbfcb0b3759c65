public final class Dimensions {
    public int width;
    public int height;
    public int depth;

    // The fourth argument is accepted but not stored
    public Dimensions(int width, int height, int depth, int pixelBuffer) {
        this.width = width;
        this.height = height;
        this.depth = depth;
    }

    /**
     * Depth is not set here, so it stays at the int default of 0.
     */
    public Dimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
