public final class AnimatedSprite
    extends SpriteBase
{
    private FrameSet frames; // frame table with actual bitmap data
    private int frameIndex; // index to frames frame list
    private int x;
    private int y;
    // horizontal direction: 1 draws the frame unmirrored,
    // any other value draws it mirrored
    private int direction = 1;
    // object that owns this sprite. Determines x and y. This object must
    // be a member of some container list, or else it will be removed.
    // if it is null, x and y must be set explicitly.
    private Entity owner;

    // number of passes through the frame list before the sprite is removed
    private short loops = 0;

    // The time when this sprite will be removed from the list
    private long endTime = 0;
    /**
     * Sprite at a fixed point; it is removed after the given number of passes.
     */
    public static void spawn(int frameSetId,
        int x, int y,
        int loops)
    {
        AnimatedSprite sprite = new AnimatedSprite();
        sprite.frames = FrameRegistry.frameTable[frameSetId];
        sprite.x = x;
        sprite.y = y;
        sprite.loops = (short)loops;
        spriteList.addElement(sprite);
    }
    public static void spawnDirected(int frameSetId,
        int x, int y, int loops, byte direction)
    {
        AnimatedSprite sprite = new AnimatedSprite();
        sprite.frames = FrameRegistry.frameTable[frameSetId];
        sprite.x = x;
        sprite.y = y;
        sprite.loops = (short)loops;
        sprite.direction = direction;
        spriteList.addElement(sprite);
    }
    /**
     * Sprite that follows owner every draw and is removed after the given number of passes.
     */
    public static void attach(int frameSetId,
        Entity owner,
        int loops)
    {
        AnimatedSprite sprite = new AnimatedSprite();
        sprite.frames = FrameRegistry.frameTable[frameSetId];
        sprite.owner = owner;
        sprite.loops = (short)loops;
        spriteList.addElement(sprite);
    }
    /**
     * Sprite that follows owner and is removed once the given seconds pass, whatever the frame
     * count.
     */
    public static void attachTimed(int frameSetId,
        Entity owner,
        int seconds)
    {
        AnimatedSprite sprite = new AnimatedSprite();
        sprite.frames = FrameRegistry.frameTable[frameSetId];
        sprite.owner = owner;
        // seconds * 1000 is int arithmetic, so values above about 2147483 seconds overflow before
        // being added.
        sprite.endTime = System.currentTimeMillis()
            + seconds * 1000;
        spriteList.addElement(sprite);
    }
    @Override
    public final void draw(Painter target)
    {
        if (frames == null || frames.frameList == null
            || frames.frameList.length == 0)
        {
            return;
        }
        // frameIndex can sit one past the end after the last loop, before removal takes effect.
        if (frameIndex < 0 || frameIndex >= frames.frameList.length)
        {
            frameIndex = 0;
        }
        if (owner != null)
        {
            x = owner.x;
            y = owner.y;
        }
        // With direction -1 the offset runs leftward, so a mirrored frame is anchored from the
        // other side.
        int drawX = x + frames.frameList[frameIndex].width
            * direction;
        int drawY = y + frames.frameList[frameIndex].height;
        if (!Screen.isVisible(drawX,
            drawY))
        {
            return;
        }
        Sprites.draw(target,
            frames.frameList[frameIndex].offset,
            drawX, drawY, direction == 1 ? 0 : 2,
            Anchors.center);
    }
    @Override
    public final void update()
    {
        if (frames == null || frames.frameList == null
            || frames.frameList.length == 0)
        {
            spriteList.removeElement(this);
            return;
        }
        if (endTime != 0)
        {
            frameIndex++;
            // Timed sprites loop the frame list without limit; only the clock removes them, and
            // loops is ignored.
            if (frameIndex >= frames.frameList.length)
            {
                frameIndex = 0;
            }
            // Subtracting, not comparing the times directly, keeps the test right if the
            // millisecond clock wraps around.
            if (System.currentTimeMillis()
                - endTime > 0)
            {
                // Frame sets of kind 120 hold Screen.effectActive, so ending one must clear
                // that flag.
                if (frames.kind == 120)
                {
                    Screen.effectActive = false;
                }
                spriteList.removeElement(this);
            }
        }
        else
        {
            frameIndex++;
            if (frameIndex >= frames.frameList.length)
            {
                // A loops value of 0 or negative still plays the frame list once before removal.
                loops--;
                if (loops <= 0)
                {
                    if (frames.kind == 120)
                    {
                        Screen.effectActive = false;
                    }
                    spriteList.removeElement(this);
                }
                else
                {
                    frameIndex = 0;
                }
            }
        }
        // Runs even after removal above, so removeElement may be called twice; both calls are
        // meant to leave the sprite out of the list.
        if (Clock.ticks % 11 == 0
            && owner != null
            && owner != Entity.current()
            && !FrameRegistry.hidden.contains(owner))
        {
            spriteList.removeElement(this);
        }
    }
}
