package o;

/**
 * Groups a value's length into blocks of four; withSeparators(9) gives 9 + 2 = 11.
 */
public final class InputLength {
    // Length of a value of the given size once split into groups of four by separators; 19 when the size is not positive.
    public static final int withSeparators(int length) {
        if (length <= 0) {
            return 19;
        }
        if (length <= 4) {
            return length;
        }
        // Separators go only between groups, so an exact multiple needs one fewer: 8 gives 8 + 1 =
        // 9.
        return length + (length % 4 == 0 ? (length / 4) - 1 : length / 4);
    }
}
