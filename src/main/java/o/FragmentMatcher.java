package o;

/** Whether an element's fragment id fits the one a flow expects; an empty expected id fits any. */
public final class FragmentMatcher {
    private FragmentMatcher() {
    }

    public static boolean matches(String expected, String actual) {
        if (expected == null || expected.isEmpty()) {
            return true;
        }
        return expected.equals(actual);
    }
}
