public final class DigitMapper {

    public static char toDigit(char ch, char[] table) {
        // Only table entries 6 through 10 are checked, giving '5' to '9'. The table needs at least
        // 11 entries.
        for (int i = 5; i <= 9; i++) {
            if (ch == table[i + 1]) {
                return (char) ('0' + i);
            }
        }
        return ch;
    }
	// Maps a char equal to lcdStates[1..5] to '0'..'4'; any other char is returned unchanged.
	public static char mapDigit(final char digitChar, final char[] lcdStates) {
		// The first matching lcdStates entry wins; lcdStates[0] is never compared.
		for (int digit = 0; digit <= 4; ++digit) {
			if (digitChar == lcdStates[digit + 1]) {
				return (char) ('0' + digit);
			}
		}
		return digitChar;
	}
}
