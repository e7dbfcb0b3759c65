public final class Particle {

    private int x;
    private int y;
    private int originX;
    private int originY;
    private int phase;
    private int timer;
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

            dirs[i] = i % 2 == 0 ? 1 : -1;

        }

    }

    public final void update() {

        if(state==1) {

            if(owner == null) {

                GameWorld.effects.removeElement(this);

                return;

            }

            if(phase == 1) {

                // Rises 2 per tick; x gets 1 - ticks % 3, so it sways by +1, 0 or -1.
                if (y > originY) {
                    y -= 2;
                    x += 1 - GameClock.ticks % 3;
                } else {
                    phase = 2;
                }

                // timer is reset every tick of the rise, so the 100-tick countdown only starts
                // once phase 2 begins.
                timer = 100;

                return;

            }

            timer--;

            // Far away: approach slowly; close by: approach faster
            if (MathUtil.abs(owner.x - x) >= 50 && MathUtil.abs(owner.y - y) >= 50) {
                x += (owner.x - x) / 10;
                y += (owner.y - y) / 10;
            } else {
                x += (owner.x - x) / 4;
                y += (owner.y - y) / 4;
            }

            if (timer < 0) {

                x = owner.x;

                y = owner.y - owner.height / 2;

                if (timer < -5) {

                    GameWorld.effects.removeElement(this);

                    return;

                }

            } else if (MathUtil.abs(owner.x - x) < 10 && MathUtil.abs(owner.y - y) < 10) {

                GameWorld.effects.removeElement(this);

                return;

            }

        } else if(state == 2) {

            for(int i=0;i<xs.length;i++) {

                // Rise speed varies 0 to 4 with the clock.
                ys[i] -= GameClock.ticks % 5;

                if(dirs[i] == -1) {

                    xs[i]--;

                } else {

                    xs[i]++;

                }

                // The bound check keeps each particle within 20 of originX.
                if(xs[i]<=originX-20||xs[i]>=originX+20) dirs[i] = -dirs[i];

                // The whole group is removed as soon as any one particle passes y 0.
                if(ys[i]<0) {

                    GameWorld.effects.removeElement(this);

                }

            }

        }

    }

    public final void draw(DrawContext g) {

        if(state==1) {

            // Alternates the two sprites in a 5-tick cycle.
            if(GameClock.ticks % 5 > 2) {

                Sprites.draw(g, 1433, x, y, 0, 3);

            } else {

                Sprites.draw(g, 1434, x, y, 0, 3);

            }

        } else {

            for(int i=0;i<xs.length;i++) {

                if(GameClock.ticks % 5 > 2) {

                    Sprites.draw(g, 1433, xs[i], ys[i], 0, 3);

                } else {

                    Sprites.draw(g, 1434, xs[i], ys[i], 0, 3);

                }

            }

        }

    }

}
