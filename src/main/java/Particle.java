/**
 * Animates small particles kept in World.particles; each is advanced once per frame, drawn with
 * two alternating sprite frames, and removes itself from that list when its motion ends.
 * updateFlight moves a particle along an offset that first falls like a thrown object, then homes
 * in on the first actor. update and draw run one of two behaviours, chosen by state in the
 * constructors: a single particle that rises and then chases its owner, or five particles that
 * weave upwards. Motion and frames read the shared Clock.ticks counter.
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
    /**
     * Only the first entry is read: the homing counter wraps back to 0 when it reaches 4.
     */
    private static int[] counterLimits = {4, 1, 4};

    public final void updateFlight() {
        if (this.mode <= 0 || this.mode >= 4) {
            // Home in on the first actor and vanish once inside its bounds
            Entity actor = (Entity) World.actors.elementAt(0);
            this.posX = actor.x;
            this.posY = actor.y
                    - actor.height;
            this.offsetX += this.jitter;
            this.offsetY += this.timer;
            ++this.phase;
            // The velocity is re-aimed every frame from the current gap to the actor's top, with
            // phase, which grows by one per frame, as the second argument.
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
            if (this.counter == Particle.counterLimits[0]) {
                this.counter = 0;
            }
            // posY sits one height above the actor's y, and the box spans one width and one height
            // either side of that point.
            if (this.offsetX < this.posX + actor.width
                    && this.offsetX > this.posX - actor.width
                    && this.offsetY < this.posY + actor.height
                    && this.offsetY > this.posY - actor.height) {
                World.particles.removeElement(this);
            }
        }
        else {
            this.offsetX += this.jitter;
            this.offsetY += this.timer;
            // Vertical velocity gains 2 per frame, while horizontal velocity moves one step per
            // frame toward the range -2..2.
            this.timer += 2;
            if (this.jitter < -2) {
                ++this.jitter;
            }
            if (this.jitter > 2) {
                --this.jitter;
            }
            // The fall ends only on the frame timer equals exactly 6; starting at -4 that takes
            // five frames. Mode 0 and mode 4 both take the homing branch next.
            if (this.timer != 6) {
                return;
            }
            if (this.mode == 2) {
                this.mode = 0;
            }
            else {
                this.mode = 4;
            }
            // Homing restarts with phase 11 instead of a small value, aimed at the last stored
            // posX/posY.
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

    private int x;
    private int y;
    private int originX;
    private int originY;
    private int state;
    private Entity owner;
    private int[] xs;
    private int[] ys;
    private int[] dirs;

    // Single particle that rises above its start and then follows the owner
    public Particle(int x, int y, Entity owner) {

        this.x = x;

        this.y = y;

        originX = this.x;

        // The rise target is 20 plus MathUtil.random(40) above the start.
        originY = this.y - (MathUtil.random(40) + 20);

        phase = 1;

        state = 1;

        this.owner = owner;

    }

    // Group of five particles drifting upwards around the given point
    public Particle(int x, int y) {

        phase = 1;

        state = 2;

        originX = x;

        originY = y;

        xs = new int[5];

        ys = new int[5];

        dirs = new int[5];

        timer = 300;

        for(int i=0;i<xs.length;i++) {

            xs[i] = MathUtil.randomBetween(originX - 20, originX + 20);

            ys[i] = originY - 10;

            // Even indices start moving right and odd ones left, so neighbours weave in opposite
            // directions.
            dirs[i] = i % 2 == 0 ? 1 : -1;

        }

    }

    public final void update() {

        if(state==1) {

            if(owner == null) {

                World.particles.removeElement(this);

                return;

            }

            if(phase == 1) {

                if (y > originY) {
                    y -= 2;
                    // 1 - ticks%3 cycles through +1, 0, -1, giving a sideways wobble.
                    x += 1 - Clock.ticks % 3;
                } else {
                    phase = 2;
                }

                // Held at 100 while rising, so the chase countdown always starts from 100.
                timer = 100;

                return;

            }

            timer--;

            // Far away: approach slowly; close by: approach faster
            if (MathUtil.abs(owner.x - x) >= 50 && MathUtil.abs(owner.y - y) >= 50) {
                // The slow branch needs both axes at least 50 apart. Integer division means a gap
                // of 80 moves 8 pixels, and a gap smaller than the divisor moves nothing, so
                // removal then falls to the proximity check or the timer.
                x += (owner.x - x) / 10;
                y += (owner.y - y) / 10;
            } else {
                x += (owner.x - x) / 4;
                y += (owner.y - y) / 4;
            }

            // Once the countdown goes negative the particle snaps to the owner's middle and is
            // removed on the frame timer reaches -6.
            if (timer < 0) {

                x = owner.x;

                y = owner.y - owner.height / 2;

                if (timer < -5) {

                    World.particles.removeElement(this);

                    return;

                }

            } else if (MathUtil.abs(owner.x - x) < 10 && MathUtil.abs(owner.y - y) < 10) {

                // This check compares against the owner's x and y, not its middle.
                World.particles.removeElement(this);

                return;

            }

        } else if(state == 2) {

            for(int i=0;i<xs.length;i++) {

                // Each particle rises 0 to 4 pixels per frame, depending on Clock.ticks.
                ys[i] -= Clock.ticks % 5;

                if(dirs[i] == -1) {

                    xs[i]--;

                } else {

                    xs[i]++;

                }

                // It bounces 20 pixels either side of originX, the same spread it spawned in.
                if(xs[i]<=originX-20||xs[i]>=originX+20) dirs[i] = -dirs[i];

                // The whole group is removed as soon as any one particle's y drops below 0.
                if(ys[i]<0) {

                    World.particles.removeElement(this);

                }

            }

        }

    }

    public final void draw(Painter g) {

        if(state==1) {

            // Ticks 3 and 4 of every five show the first frame, and ticks 0 to 2 show the second.
            if(Clock.ticks % 5 > 2) {

                Sprites.draw(g, 1433, x, y, 0, Anchors.center);

            } else {

                Sprites.draw(g, 1434, x, y, 0, Anchors.center);

            }

        } else {

            // Any state other than 1 draws the five-particle arrays.
            for(int i=0;i<xs.length;i++) {

                if(Clock.ticks % 5 > 2) {

                    Sprites.draw(g, 1433, xs[i], ys[i], 0, Anchors.center);

                } else {

                    Sprites.draw(g, 1434, xs[i], ys[i], 0, Anchors.center);

                }

            }

        }

    }

}
