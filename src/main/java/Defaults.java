/**
 * Where the player stands: the map id and the zone. The game starts in Okaza (72), zone 15.
 */
public final class Defaults {
    /**
     * drawLine and applyFlag read these to decide whether and where to travel.
     */
    public static int type = 72;
    public static int target = 15;
}
