/*
 * Provides static label predicates. isHighCode is true when the label's code is 128 or more, so
 * 127 gives false. The other three methods return fixed constants.
 */
package o;

public final class LabelChecks {
    public static boolean isHighCode(CodedLabel label) {
        return label.getCode() >= 128;
    }

    public static boolean isNeverMatched() {
        return false;
    }

    public static boolean isAlwaysMatched() {
        return true;
    }

    public static boolean isNeverSupported() {
        return false;
    }
}
