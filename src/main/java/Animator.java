/**
 * Draws a cooldown icon with a gray box over it that shrinks toward the bottom as time since
 * startTime nears delayMs. draw clears running once the delay has passed, and isActive applies the
 * same time test. The frame index, count and loop getters return the instance fields unless the
 * matching AnimationOverrides flag substitutes a shared value.
 */
public final class Animator {
    public Sprite sprite;
    public int originX, originY, width, delayMs, frameIndex, count, loops;
    public long startTime;
    public short frame;
    public boolean running = false;
    public Frame[]
            frames;

    public final void draw(int x, int y, Painter painter) {
        long elapsed;
        painter.drawImage(Images.cooldownIcon, x, y, Anchors.center);
        if ((elapsed = System.currentTimeMillis() - startTime) < delayMs) {
            painter.setColor(0x333333);
            // blink while running
            if (running && Clock.ticks % 6 > 2) {
                painter.setColor(0x444444);
            }
            // Because elapsed stays below delayMs here, filled runs from 0 to 17; for example,
            // delayMs 1000 and elapsed 500 give 9, so the box covers the lower 9 pixels of the
            // 18-pixel square.
            int filled = (int) (elapsed * 18L / delayMs);
            painter.fillRect(x - 9, y - 9 + filled, 18, 18 - filled);
        } else {
            running = false;
        }
    }

    public final boolean isActive() {
        return System.currentTimeMillis() - startTime < delayMs;
    }

    public final int getFrameIndex() {
        return AnimationOverrides.forceFrameIndex ? AnimationOverrides.frameIndex : frameIndex;
    }

    public final int getFrameCount() {
        return AnimationOverrides.forceCount ? AnimationOverrides.count : count;
    }

    public final int getLoops() {
        return AnimationOverrides.forceLoops ? AnimationOverrides.loops : loops;
    }
}
