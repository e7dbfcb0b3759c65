public final class Control {
    /**
     * The home entry, named in Vietnamese; Layout.show prints it.
     */
    public static final Control home = new Control("Trang ch\u1ee7");
    public final String name;

    public Control(String name) {
        this.name = name;
    }
}
