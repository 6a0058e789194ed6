package o;

public final class IntComparisons {
    public static final boolean isMatch(int $this$equals, int other) {
        // Zero stands for a missing value.
        if ($this$equals == 0) {
            // Throwing null raises a NullPointerException, so a zero first argument never returns
            // false.
            throw null;
        }
        return $this$equals == other;
    }
}
