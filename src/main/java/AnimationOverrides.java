/**
 * While a force flag is set, its value replaces that of every Animator.
 */
public final class AnimationOverrides {
    /**
     * Each flag decides whether the matching value below is forced.
     */
    public static boolean forceFrameIndex, forceCount, forceLoops;
    public static int frameIndex, count, loops;
}
