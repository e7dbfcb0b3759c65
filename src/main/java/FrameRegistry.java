import java.util.Vector;

/**
 * Frame sets of the animated sprites, read from /frames.txt: one set a line, its kind, then
 * "width,height,image" for each frame.
 */
public final class FrameRegistry {
    public static FrameSet[] frameTable;

    /** Entities whose sprites stay: the world's entity list. */
    public static Vector hidden = World.entities;

    static {
        String[] lines = CharUtil.lines("/frames.txt");
        frameTable = new FrameSet[lines.length];
        for (int i = 0; i < lines.length; i++) {
            // Trimming keeps spaces at the ends and a trailing carriage return out of the words.
            String[] words = CharUtil.split(lines[i].trim(), ' ');
            frameTable[i] = new FrameSet();
            // A malformed number throws here and fails the class initialisation.
            frameTable[i].kind = Integer.parseInt(words[0]);
            // The line "3 16,24,0 16,24,1" gives kind 3 and two frames.
            frameTable[i].frameList = new Frame[words.length - 1];
            for (int j = 1; j < words.length; j++) {
                String[] values = CharUtil.split(words[j], ',');
                Frame frame = frameTable[i].frameList[j - 1] = new Frame();
                frame.width = Integer.parseInt(values[0]);
                frame.height = Integer.parseInt(values[1]);
                frame.offset = Integer.parseInt(values[2]);
            }
        }
    }
}
