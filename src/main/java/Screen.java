import javax.microedition.lcdui.Graphics;

/**
 * The game screen: runs the active mode, the sprites and the particles every frame, and paints
 * them with the console and the input line.
 */
public final class Screen extends Renderer {
    public static int width, height;
    public static boolean effectActive;
    /**
     * Created on the first getInstance call.
     */
    private static Screen instance;

    /** The auto mode that runs each frame, or null. */
    public BaseScene mode;
    private final KeyboardHost input = new KeyboardHost();

    public static Screen getInstance() {
        if (instance == null) {
            instance = new Screen();
        }
        return instance;
    }

    /**
     * Both edges are inclusive. With viewX 0 and viewWidth 176, x 176 still counts as visible.
     */
    public static boolean isVisible(int x, int y) {
        return x >= World.viewX && x <= World.viewX + World.viewWidth
                && y >= World.viewY && y <= World.viewY + World.viewHeight;
    }

    /** Shows the game screen and connects to the game server once. */
    public void start() {
        super.start();
        // Only the first start connects; later starts reuse AppContext.session.
        if (AppContext.session == null) {
            AppContext.connect(GameMidlet.server());
        }
    }

    /** Asks the server to take the player to this zone of map (this map for -1). */
    public final void select(int zone, int map) {
        // The request is queued before the message is sent, so an answer that arrives at once
        // finds it to retire.
        Request request = new Request();
        request.active = true;
        request.count = 1;
        request.state = 1;
        Network.requests.addElement(request);
        if (AppContext.session != null) {
            // The text is "map zone", and map -1 keeps the current type. For example, select(16,
            // -1) in type 72 sends "72 16".
            AppContext.process(AppContext.session, new Buffer(Buffer.PLACE, (map < 0 ? Defaults.type : map) + " " + zone));
        }
    }

    protected void update() {
        // The view size is refreshed each frame before the mode runs, so modes and isVisible see
        // the current drawable area.
        width = World.viewWidth = GridCanvas.getInstance().getDrawWidth();
        height = World.viewHeight = GridCanvas.getInstance().getDrawHeight();
        // Goes up once per frame.
        Clock.ticks++;
        VirtualKeyboard.checkDrawTimeout();
        // Read once into a local, so a mode that clears Screen.mode during its update still
        // finishes this call.
        BaseScene active = mode;
        if (active != null) {
            active.update();
        }
        // Walking backwards lets a sprite or particle remove itself during update without the next
        // one being skipped.
        for (int i = SpriteBase.spriteList.size() - 1; i >= 0; i--) {
            ((SpriteBase) SpriteBase.spriteList.elementAt(i)).update();
        }
        for (int i = World.particles.size() - 1; i >= 0; i--) {
            ((Particle) World.particles.elementAt(i)).update();
        }
    }

    protected void paintContent(Graphics g) {
        Painter p = new Painter(g);
        BitmapFont font = BitmapFont.keyFont;
        p.setColor(0x000000);
        p.fillRect(0, 0, width, height);
        // Uses the same index order as update, so index 0 is drawn last and ends up on top.
        for (int i = SpriteBase.spriteList.size() - 1; i >= 0; i--) {
            ((SpriteBase) SpriteBase.spriteList.elementAt(i)).draw(p);
        }
        for (int i = World.particles.size() - 1; i >= 0; i--) {
            ((Particle) World.particles.elementAt(i)).draw(p);
        }
        // The status line reads the hero's x and y, so a frame needs Entity.current() to be set.
        Entity hero = Entity.current();
        // With no mode and the tests' place this reads "72/15 (5,5)"; a mode adds its toString and
        // a space in front.
        font.drawString(p, (mode == null ? "" : mode + " ") + Defaults.type + "/" + Defaults.target + " (" + hero.x + "," + hero.y + ")", 2, 2, 0);
        Console.paint(p);
        p.setColor(0x303850);
        // The bar is font height plus 6 pixels tall. onPointerPressed uses the same bound, so both
        // must change together.
        p.fillRect(0, height - font.getHeight() - 6, width, font.getHeight() + 6);
        font.drawString(p, "> " + Strings.INPUT, 4, height - font.getHeight() - 3, 0);
        VirtualKeyboard.render(p);
    }

    /** A soft key opens the input line. */
    protected void handleKey(int keyCode) {
        // Only these two codes open the input line; every other key is dropped.
        if (keyCode == -6 || keyCode == -7) {
            input.open();
        }
    }

    protected void onKeyReleased(int keyCode) {
    }

    /** A tap on the input line opens it. */
    protected void onPointerPressed(int x, int y) {
        // This is the same band as the bar painted in paintContent: from height minus font height
        // minus 6 down to the bottom.
        if (y >= height - BitmapFont.keyFont.getHeight() - 6) {
            input.open();
        }
    }

    protected void onPointerReleased(int x, int y) {
    }

    protected void onPointerDragged(int x, int y) {
    }
}
