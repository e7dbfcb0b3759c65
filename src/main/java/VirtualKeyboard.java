import javax.microedition.lcdui.Graphics;

/**
 * Ban phim ao ve tren man hinh cam ung. Mo bang open(), nhan phim cung qua
 * keyPressed() va cham qua pointerPressed/Dragged/Released().
 */
public final class VirtualKeyboard {

    /** -1 chua kiem tra, 0 khong co, 1 co /manic.cfg */
    private static int configState = -1;

    public static boolean isResourcePresent() {
        if (configState < 0) {
            try {
                // The lookup result is cached. Any Throwable counts as absent, and the lookup is
                // never retried.
                configState = ResourceCrypto.openResource("/manic.cfg") != null ? 1 : 0;
            } catch (Throwable t) {
                configState = 0;
            }
        }
        return configState == 1;
    }

    /** loi ban phim cuoi cung, hien 15s o dau man hinh sau khi ban phim dong */
    private static String keyErrorText;
    private static long keyErrorTime;
    public static String getErrorText() {
        return errorText == null ? "-" : (errorCount + " " + errorText);
    }
    public static void recordError(Throwable t) {
        errorCount++;
        // The message is replaced only while fewer than 50 errors have been counted. After that
        // the last early message is kept, but the count keeps rising.
        if (errorText == null || errorCount < 50) errorText = t.toString();
    }
    /** ve dai loi 3 dong o cuoi man hinh, chi khi co /manic.cfg */
    public static void paintError(Graphics g,
            int w, int h) {
        if (errorText == null || !isResourcePresent()) return;
        // Drawing starts from the screen origin regardless of any earlier translate.
        g.translate(-g.getTranslateX(), -g.getTranslateY());   // reset translate
        g.setClip(0, 0, w, h);
        int hh = g.getFont().getHeight();
        String all = "LOI(" + errorCount + "): " + errorText;
        int bandH = hh * 3 + 4, y0 = h - bandH;
        g.setColor(0x800000);
        g.fillRect(0, y0, w, bandH);
        g.setColor(0xFFFFFF);
        // The text is split into three roughly equal slices of at least 10 characters, and only
        // the first three slices are drawn. Example: a 45-character text uses slices of 16.
        int per = Math.max(10, all.length() / 3 + 1);
        for (int i = 0; i < 3 && i * per < all.length(); i++)
            g.drawString(all.substring(i * per,
                            Math.min(all.length(), (i + 1) * per)), 2, y0 + 2 + i * hh, Graphics.LEFT | Graphics.TOP);
    }
    private static String errorText;
    private static int errorCount;

    public static boolean running;
    private static KeyboardHost host;
    private static String keyInputPrompt = "";
    private static StringBuffer inputBuffer = new StringBuffer();
    private static int maxLength = 500;
    private static boolean masked;
    private static boolean numberMode;
    private static boolean shiftOn;
    private static int pressedKey = -1;

    private static final String[][] letterLayout = {
        {"q", "w", "e", "r", "t", "y", "u", "i", "o", "p"},
        {"a", "s", "d", "f", "g", "h", "j", "k", "l"},
        {"SH", "z", "x", "c", "v", "b", "n", "m", "BK"},
        {"NUM", ",", "SP", ".", "OK"},
    };
    private static final String[][] numberLayout = {
        {"1", "2", "3", "4", "5", "6", "7", "8", "9", "0"},
        {"@", "#", "$", "_", "-", "+", "(", ")", "/"},
        {"=", "!", "?", "*", ":", ";", "'", "&", "BK"},
        {"ABC", ",", "SP", ".", "OK"},
    };
    private static int[][] keyRects = new int[0][];
    private static String[] keyLabels = new String[0];
    private static int panelX, panelY, panelW, panelH;
    /** nut Huy: chi dong khi nhan va tha deu trong nut */
    private static boolean pointerHeld;
    private static int screenW = -1, screenH = -1;
    private static boolean layoutNumberMode;

    public static void open(KeyboardHost host, String prompt, String initialText, int mode, int maxLength) {
        VirtualKeyboard.host = host;
        VirtualKeyboard.keyInputPrompt = prompt == null ? "" : prompt;
        VirtualKeyboard.inputBuffer = new StringBuffer(initialText == null ? "" : initialText);
        VirtualKeyboard.maxLength = maxLength;
        // Mode 2 masks the text and mode 1 starts in the number layer. Any other value gives plain
        // letters.
        VirtualKeyboard.masked = mode == 2;
        VirtualKeyboard.numberMode = mode == 1;
        VirtualKeyboard.shiftOn = false;
        VirtualKeyboard.pressedKey = -1;
        VirtualKeyboard.pointerHeld = false;
        VirtualKeyboard.screenW = -1;   // buoc dung lai bo cuc
        VirtualKeyboard.openTime = System.currentTimeMillis();
        VirtualKeyboard.running = true;
    }

    /** thoi diem ve thanh cong gan nhat: qua 2.5s khong ve duoc thi checkDrawTimeout bao loi */
    private static long openTime;

    private static void close(boolean apply) {
        running = false;
        pressedKey = -1;
        KeyboardHost p = host;
        // host is cleared before the callback, so a second close does nothing.
        host = null;
        if (p == null) return;
        if (apply) p.setKeyboardResult(inputBuffer.toString());   // tra van ban da go
        // refresh is set even on cancel, so the host redraws whatever the keyboard covered.
        p.refresh = true;   // buoc ve lai man hinh (ke ca khi huy)
    }

    /** dong ban phim khi co loi, ghi loi de hien 15s; configState = 0 tat paintError */
    private static void showError(Throwable t) {
        keyErrorText = "Loi ban phim: " + t;
        keyErrorTime = System.currentTimeMillis();
        // Setting configState to 0 also hides the bottom error band from paintError until the
        // class is reloaded, because isResourcePresent checks only once.
        configState = 0;
        running = false;
        KeyboardHost p = host;
        host = null;
        // Errors from flush are ignored so that reporting one failure cannot throw another.
        if (p != null) try { p.flush(); } catch (Throwable ignore) {}
    }

    /** bao loi khi ban phim dang mo ma khong ve duoc qua 2.5s */
    public static void checkDrawTimeout() {
        if (running && System.currentTimeMillis() - openTime > 2500)
        {
            showError(new RuntimeException("khong ve duoc"));
        }
    }

    private static float keyWeight(String label) {
        if (label.equals("SH") || label.equals("BK") || label.equals("NUM")
                || label.equals("ABC") || label.equals("=")) {
            return 1.5f;
        }
        if (label.equals("SP")) {
            return 4.5f;
        }
        if (label.equals("OK")) {
            return 2.0f;
        }
        return 1.0f;
    }

    // con lai 45% gia tri
    private static int reduce(int v) { return v - v * 55 / 100; }

    /** tinh lai vi tri phim khi doi kich thuoc man hinh hay doi lop NUM/ABC */
    private static void layout(int sw, int sh) {
        // Layout is rebuilt only when the size or the NUM/ABC layer changes. open() sets screenW
        // to -1 so the first draw always rebuilds.
        if (sw == screenW && sh == screenH && numberMode == layoutNumberMode) {
            return;
        }
        screenW = sw;
        screenH = sh;
        layoutNumberMode = numberMode;
        String[][] rows = numberMode ? numberLayout : letterLayout;
        // reduce keeps 45% of the height as the keyboard's top edge, so keys fill the lower 55%.
        // Example: sh=320 gives y0=144 and kh=176.
        int y0 = reduce(sh);   // ban phim chiem phan duoi man hinh
        int kh = sh - y0;
        int gap = Math.max(2, sw / 120);   // khoang cach giua phim
        // The four rows come from both layouts, which each have exactly four rows. Adding a row to
        // a layout needs this divisor changed.
        int rowH = (kh - gap) / 4;   // 4 hang phim

        int total = 0;
        for (int r = 0; r < rows.length; r++) {
            total += rows[r].length;
        }
        keyRects = new int[total][];
        keyLabels = new String[total];
        float unit = (sw - gap) / 10f;   // do rong phim chuan: 10 phim/hang
        int n = 0;
        for (int r = 0; r < rows.length; r++) {
            float w = 0;
            for (int c = 0; c < rows[r].length; c++) {
                w += keyWeight(rows[r][c]);
            }
            // A row whose weights sum to less than 10 is shifted right by half the missing width.
            // Example: the second letter row weighs 9, so it starts half a unit in.
            float x = gap + (10 - w) * unit / 2f;   // can giua theo hang 10 phim
            int ky = y0 + gap + r * rowH;
            for (int c = 0; c < rows[r].length; c++) {
                float kw = keyWeight(rows[r][c]) * unit;
                // Width is the rounded right edge minus the rounded left edge minus the gap. This
                // lets adjacent keys share edges exactly and keep a uniform gap despite float
                // positions. Example with unit 40.0 and gap 2: a 1.5 key at x=62 gets 122-62-2 =
                // 58 px.
                keyRects[n] = new int[]{(int) x, ky, (int) (x + kw) - (int) x - gap, rowH - gap};
                keyLabels[n] = rows[r][c];
                x += kw;
                n++;
            }
        }
    }

    private static int keyAt(int tx, int ty) {
        // cho phep lech 1px ngoai phim
        for (int i = 0; i < keyRects.length; i++) {
            int[] r = keyRects[i];
            // Hits are accepted up to 1 px outside the rect on each side. When neighbours overlap
            // this way, the first key in layout order wins.
            if (tx >= r[0] - 1 && tx <= r[0] + r[2] + 1 && ty >= r[1] - 1 && ty <= r[1] + r[3] + 1) {
                return i;
            }
        }
        return -1;
    }

    private static boolean inPanel(int tx, int ty) {
        return tx >= panelX && tx <= panelX + panelW
                && ty >= panelY && ty <= panelY + panelH;
    }

    // toa do cham chia cho ti le ve de ve toa do ban phim
    public static void pointerPressed(int tx, int ty) {
        // Touch coordinates are divided by ScreenConfig.scale so they land in the same space the keys
        // were laid out and drawn in.
        int x = tx / ScreenConfig.scale, y = ty / ScreenConfig.scale;
        pressedKey = keyAt(x, y);
        // pointerHeld is set only when the press hits no key but is inside the Huy button. Key
        // rects are checked first.
        pointerHeld = pressedKey < 0 && inPanel(x, y);
    }

    public static void pointerDragged(int tx, int ty) {
        // While the Huy button is held, dragging never highlights a key.
        if (!pointerHeld) pressedKey = keyAt(tx / ScreenConfig.scale, ty / ScreenConfig.scale);
    }

    public static void pointerReleased(int tx, int ty) {
        int x = tx / ScreenConfig.scale, y = ty / ScreenConfig.scale;
        try {
            // Cancel happens only if the release is also inside the button. Sliding off aborts
            // both cancel and key input for that touch.
            if (pointerHeld) {   // nhan va tha trong nut Huy => dong
                pointerHeld = false;
                if (inPanel(x, y)) close(false);
                return;
            }
            int k = keyAt(x, y);
            // The key is chosen by the release position, not the press position, so dragging to
            // another key types that key.
            pressedKey = -1;
            if (k >= 0) pressKey(keyLabels[k]);
        } catch (Throwable t) {
            showError(t);
        }
    }

    /** phim cung: -6/-5 xong, -7 huy, -8 xoa, 0-9 go so */
    public static void keyPressed(int code) {
        // -6 and -5 both confirm. Digit codes are compared as chars '0' to '9', so only digit keys
        // type from hardware.
        if (code == -6 || code == -5) close(true);
        else if (code == -7) close(false);
        else if (code == -8) backspace();
        else if (code >= '0' && code <= '9') appendChar((char) code);
    }

    private static void backspace() {
        // Backspace on an empty buffer does nothing.
        if (inputBuffer.length() > 0) inputBuffer.setLength(inputBuffer.length() - 1);
    }

    private static void appendChar(char c) {
        // Extra characters past maxLength are silently dropped. With maxLength 0 or below, nothing
        // can be typed.
        if (inputBuffer.length() < maxLength) inputBuffer.append(c);
    }

    private static void pressKey(String label) {
        if (label.equals("OK")) {
            close(true);
        } else if (label.equals("BK")) {
            backspace();
        } else if (label.equals("SH")) {
            shiftOn = !shiftOn;
        } else if (label.equals("NUM") || label.equals("ABC")) {
            // Only the flag flips here. The next layout call sees the mismatch and rebuilds the
            // keys.
            numberMode = !numberMode;
        } else if (label.equals("SP")) {
            appendChar(' ');
        } else {
            char c = label.charAt(0);
            // Shift applies only to a-z. Digits and symbols are typed unchanged and leave Shift
            // on.
            if (shiftOn && c >= 'a' && c <= 'z') {
                c -= 32;
                shiftOn = false;   // Shift chi cho mot ky tu
            }
            appendChar(c);
        }
    }

    private static String keyLabel(String k) {
        if (k.equals("SH")) {
            return shiftOn ? "ABC" : "abc";
        }
        if (k.equals("BK")) {
            return "X\u00f3a";
        }
        if (k.equals("NUM")) {
            return "123";
        }
        if (k.equals("SP")) {
            return "d\u1ea5u c\u00e1ch";
        }
        if (k.equals("OK")) {
            return "Xong";
        }
        if (shiftOn && k.length() == 1 && k.charAt(0) >= 'a' && k.charAt(0) <= 'z') {
            return k.toUpperCase();
        }
        return k;
    }

    /** ve mot phim bo tron co bong */
    private static void drawKey(Painter g, int x, int y, int w, int h, int face) {
        g.setColor(0x000000);
        g.fillRoundRect(x, y + 2, w, h, 8, 8);   // bong
        g.setColor(face);
        g.fillRoundRect(x, y, w, h, 8, 8);   // mat phim
    }

    /** ve ban phim; khi da dong ma co loi moi thi hien loi 15s o dau man hinh */
    public static void render(Painter gfx) {
        if (!running) {
            // The keyboard error is shown for 15 s after showError, and only while the keyboard is
            // closed.
            if (keyErrorText != null && System.currentTimeMillis() - keyErrorTime < 15000) {
                gfx.translate(-gfx.getOffsetX(), -gfx.getOffsetY());
                gfx.setClip(0, 0, Screen.width, Screen.height);
                gfx.setColor(0x000000);
                gfx.fillRect(0, 0, Screen.width, 14);
                BitmapFont.errorFont.drawString(gfx, keyErrorText, 2, 2, 0);
            }
            return;
        }
        try {
            drawSurface(gfx, Screen.width, Screen.height);
            // openTime is refreshed on each successful draw. checkDrawTimeout reports an error only
            // when 2.5 s pass with no successful draw while open.
            openTime = System.currentTimeMillis();   // ve thanh cong
        } catch (Throwable t) {
            showError(t);
        }
    }

    private static void drawSurface(Painter gfx, int sw, int sh) {
        layout(sw, sh);

        gfx.translate(-gfx.getOffsetX(), -gfx.getOffsetY());
        gfx.setClip(0, 0, sw, sh);

        // This must match y0 in layout, since both use reduce(sh); otherwise the background split
        // and the keys would disagree.
        int kh = reduce(sh);   // mep tren cua ban phim

        gfx.setColor(0x14182A);
        gfx.fillRect(0, 0, sw, kh);
        gfx.setColor(0x0B0D18);   // nen ban phim
        gfx.fillRect(0, kh, sw, sh - kh);

        BitmapFont labelFont = BitmapFont.keyFont;
        int btnH = labelFont.getHeight();
        labelFont.drawString(gfx, keyInputPrompt, 6, 6 + 2, 0);

        // nut Huy o goc phai tren
        panelW = labelFont.getTextWidth("H\u1ee7y") + 16;
        panelH = btnH + 8;
        panelX = sw - 6 - panelW;
        panelY = 4;
        drawKey(gfx, panelX, panelY, panelW, panelH, pointerHeld ? 0x7A2030 : 0x5A1A26);
        labelFont.drawString(gfx, "H\u1ee7y", panelX + panelW / 2, panelY + (panelH - btnH) / 2, 2);

        // o van ban
        int okx = 6, oky = panelY + panelH + 6, okw = sw - 12, okh2 = btnH + 12;
        gfx.setColor(0xFFFFFF);
        gfx.fillRoundRect(okx, oky, okw, okh2, 6, 6);
        gfx.setColor(0xC83232);
        gfx.drawRoundRect(okx, oky, okw, okh2, 6, 6);
        String shown = inputBuffer.toString();
        if (masked) {
            StringBuffer mask = new StringBuffer();
            for (int m = 0; m < shown.length(); m++) {
                // Every character but the last becomes '*'. Example: "abc" shows "**c".
                mask.append(m == shown.length() - 1 ? shown.charAt(m) : '*');   // chi hien ky tu cuoi
            }
            shown = mask.toString();
        }
        // bo ky tu dau cho vua o, giu phan cuoi vua go
        BitmapFont font = BitmapFont.inputFont;
        int maxw = okw - 14;
        // Leading characters are dropped until the text fits, so the end being typed stays
        // visible. An empty string ends the loop.
        while (shown.length() > 0 && font.getTextWidth(shown) > maxw)
        {
            shown = shown.substring(1);
        }
        font.drawString(gfx, shown, okx + 5, oky + (okh2 - btnH) / 2, 0);
        // con tro nhay (500ms)
        if (System.currentTimeMillis() / 500 % 2 == 0)
        {
            gfx.setColor(0x000000);
            // The cursor goes just past the trimmed text's width, which keeps it inside the box.
            gfx.fillRect(okx + 6 + font.getTextWidth(shown), oky + 4, 1, okh2 - 8);
        }

        for (int i = 0; i < keyRects.length; i++) {
            int[] r = keyRects[i];
            String k = keyLabels[i];
            // nut chuc nang co mau khac nut chu
            int face = k.length() > 1 ? 0x30344E : 0x3C4266;
            if (k.equals("OK")) {
                face = 0xC82832;
            } else if (k.equals("SH") && shiftOn) {
                face = 0x5A6AA0;
            }
            if (i == pressedKey) {
                face = 0x8890C0;   // phim dang nhan
            }
            drawKey(gfx, r[0], r[1], r[2], r[3], face);
            labelFont.drawString(gfx, keyLabel(k), r[0] + r[2] / 2, r[1] + (r[3] - btnH) / 2, 2);
        }
    }
}
