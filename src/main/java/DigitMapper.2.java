public final class DigitMapper {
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
