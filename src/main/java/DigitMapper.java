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
}
