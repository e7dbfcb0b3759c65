/**
 * The scenes of the massacre mode, read from /scenes.txt, a line each: name;level;zone.
 */
public final class SceneInfo {
    public static Entry[] entries;

    static {
        // Runs once when the class loads. A line with under three fields, or a level or zone that
        // is not a short, makes the class fail to initialise.
        String[] lines = CharUtil.lines("/scenes.txt");
        entries = new Entry[lines.length];
        for (int i = 0; i < lines.length; i++) {
            String[] words = CharUtil.split(lines[i].trim(), ';');
            entries[i] = new Entry();
            entries[i].name = words[0];
            entries[i].primaryCode = Short.parseShort(words[1]);
            entries[i].secondaryCode = Short.parseShort(words[2]);
        }
    }
}
