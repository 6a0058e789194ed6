/*
 * Lowercases ASCII letters only, and copies the string only when at least one letter must change.
 */
package o;

public final class CaseConverter {
    public static String toLowerAscii(String str) {
        int i = 0;
        int length = str.length();
        // The scan stops at the first uppercase letter; if none is found the same instance is
        // returned.
        while (i < length) {
            if (isUpperCase(str.charAt(i))) {
                char[] chars = str.toCharArray();
                while (i < length) {
                    char c = chars[i];
                    if (isUpperCase(c)) {
                        // XOR with 32 flips the case bit, e.g. 'A' (65) becomes 'a' (97);
                        // non-ASCII letters are left as they are.
                        chars[i] = (char) (c ^ 32);
                    }
                    i++;
                }
                return String.valueOf(chars);
            }
            i++;
        }
        return str;
    }

    public static boolean isUpperCase(char c) {
        return 'A' <= c && c <= 'Z';
    }
}
