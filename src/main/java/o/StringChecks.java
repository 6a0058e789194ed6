/*
 * Reports whether a string is null or made only of characters with code 32 or below. It trims
 * those characters from both ends and checks whether anything is left.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class StringChecks {
    public static final Blank INSTANCE = new Blank();

    public final static class Blank{
        private Blank(){}

        public final static boolean isBlank(final String str) {
            boolean blank = true;
            if (str == null) {
                return true;
            }
            CharSequence charSequence = str;
            int start = 0;
            int end = charSequence.length() - 1;
            boolean startFound = false;
            // Trim characters up to and including the space from both ends
            while (start <= end) {
                // The scan checks the start index until a non-blank character is found, then
                // checks from the end. For "\t a ", start stops at index 2 and end moves back to
                // 2, which leaves "a".
                boolean isWhitespace = Intrinsics.compare(charSequence.charAt(!startFound ? start : end), 32) <= 0;
                if (!startFound) {
                    if (!isWhitespace) {
                        startFound = true;
                    } else {
                        start++;
                    }
                } else if (!isWhitespace) {
                    break;
                } else {
                    end--;
                }
            }
            // When every character is blank, start ends at length and end at length minus one, so
            // the subsequence is empty and true is returned. For "", end is -1, the loop is
            // skipped and subSequence(0, 0) is empty.
            if (charSequence.subSequence(start, end + 1).toString().length() != 0) {
                blank = false;
            }
            return blank;
        }
    }
}
