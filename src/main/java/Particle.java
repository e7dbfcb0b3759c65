/**
 * A particle that first drifts under gravity (mode 1-3), then homes in on the first actor in
 * World.actors and removes itself on reaching it.
 */
public final class Particle
{
    private int offsetX;
    private int offsetY;
    private int jitter;
    private int timer;
    private int counter;
    private int posX;
    private int posY;
    private int phase;
    private int mode;
    private static int[] counterLimits = {4, 1, 4};

    static {
        final int[] array = {10, 5, 11};
        final int[] array2 = {10, 5, 11};
    }

    public final void textR2() {
        if (this.mode <= 0 || this.mode >= 4) {
            Object o = null;
            // Home in on the first actor and vanish once inside its bounds
            Actor entry = (Actor) World.actors.elementAt(0);
            this.posX = entry.x;
            this.posY = entry.y
                    - entry.height;
            this.offsetX += this.jitter;
            this.offsetY += this.timer;
            ++this.phase;
            // Speed scales with phase, so each homing tick moves the particle faster toward the
            // target.
            this.jitter = MathUtil.velocityX(MathUtil.angle(this.posX
                    - this.offsetX,
                    this.posY
                    - this.offsetY),
                    this.phase);
            this.timer = MathUtil.velocityY(MathUtil.angle(this.posX
                    - this.offsetX,
                    this.posY
                    - this.offsetY),
                    this.phase);
            this.counter++;
            // Cycles counter through 0..3; counterLimits[0] is 4.
            if (this.counter == Particle.counterLimits[0]) {
                this.counter = 0;
            }
            // Hit box is twice the actor's width and height, centred on the point above its head.
            if (this.offsetX < this.posX + entry.width
                    && this.offsetX > this.posX - entry.width
                    && this.offsetY < this.posY + entry.height
                    && this.offsetY > this.posY - entry.height) {
                World.particles.removeElement(this);
            }
        }
        else {
            this.offsetX += this.jitter;
            this.offsetY += this.timer;
            // Gravity: vertical speed grows by 2 per tick, so homing starts once it climbs to
            // exactly 6; starting above 6 or at an odd value never matches.
            this.timer += 2;
            if (this.jitter < -2) {
                ++this.jitter;
            }
            if (this.jitter > 2) {
                --this.jitter;
            }
            if (this.timer != 6) {
                return;
            }
            // Mode 2 switches to homing mode 0; other drifting modes switch to 4.
            if (this.mode == 2) {
                this.mode = 0;
            }
            else {
                this.mode = 4;
            }
            // Homing restarts from phase 11 and speeds up from there.
            this.phase = 11;
            this.jitter = MathUtil.velocityX(MathUtil.angle(this.posX
                    - this.offsetX,
                    this.posY
                    - this.offsetY),
                    this.phase);
            this.timer = MathUtil.velocityY(MathUtil.angle(this.posX
                    - this.offsetX,
                    this.posY
                    - this.offsetY),
                    this.phase);
        }
    }
}
