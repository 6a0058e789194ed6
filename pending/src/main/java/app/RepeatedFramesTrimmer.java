/*
 * Shortens a stack trace by collapsing back-to-back repeats of the same block of frames, as deep
 * recursion produces. trim delegates to collapseRepeats. That method walks the frames once and
 * keeps a map of the last index where each frame was seen. It asks isRepeatedSequence whether the
 * block from that index up to the current one repeats right away. The limit on kept copies is
 * fixed at construction.
 */
package app;

import java.util.HashMap;
import java.util.Map;

public class RepeatedFramesTrimmer implements StackTraceTrimmer {
    private final int maxRepeats;

    /**
     * A limit of 1 keeps only the first copy of each repeated block.
     */
    public RepeatedFramesTrimmer() {
        this(1);
    }

    public RepeatedFramesTrimmer(int maxRepeat) {
        this.maxRepeats = maxRepeat;
    }

    @Override // app.StackTraceTrimmer
    public StackTraceElement[] trim(StackTraceElement[] stackTraceElementArr) {
        StackTraceElement[] collapseRepeats = collapseRepeats(stackTraceElementArr, this.maxRepeats);
        // An empty trace, or one with no repeats, yields an equal-length copy, so the caller's own
        // array is returned instead.
        return collapseRepeats.length < stackTraceElementArr.length ? collapseRepeats : stackTraceElementArr;
    }

    // Keeps at most maxR consecutive copies of each repeated run of frames.
    private static StackTraceElement[] collapseRepeats(StackTraceElement[] srcEl, int maxR) {
        Map hashMap = new HashMap();
        StackTraceElement[] stackTraceElementArr = new StackTraceElement[srcEl.length];
        int i = 0;
        // i2 is the write position in the scratch array. i3 counts copies of the current repeated
        // block already kept, and it resets to 1 whenever a non-repeating frame is written.
        int i2 = 0;
        int i3 = 1;
        while (i < srcEl.length) {
            StackTraceElement stackTraceElement = srcEl[i];
            Integer num = (Integer) hashMap.get(stackTraceElement);
            int next = i;
            if (num == null || !isRepeatedSequence(srcEl, num.intValue(), i)) {
                stackTraceElementArr[i2] = srcEl[i];
                i2++;
                i3 = 1;
            } else {
                // Example with maxR 1 and frames A B A B A B C: at i=2, A was last seen at 0 and
                // the block of 2 repeats, so i jumps to 4. The same happens there, jumping to 6,
                // and C is kept, giving A B C. With maxR 2 the block is copied once, giving A B A
                // B C. A limit of 0 or below acts like 1.
                int intValue = i - num.intValue();
                if (i3 < maxR) {
                    System.arraycopy(srcEl, i, stackTraceElementArr, i2, intValue);
                    i2 += intValue;
                    i3++;
                }
                next += intValue - 1;
            }
            hashMap.put(stackTraceElement, Integer.valueOf(i));
            i = next + 1;
        }
        StackTraceElement[] stackTraceElementArr2 = new StackTraceElement[i2];
        System.arraycopy(stackTraceElementArr, 0, stackTraceElementArr2, 0, i2);
        return stackTraceElementArr2;
    }

    private static boolean isRepeatedSequence(StackTraceElement[] srcEl, int prevIndex, int currIndex) {
        int i = currIndex - prevIndex;
        int i2 = currIndex + i;
        // The candidate block would run past the end of the trace, so it cannot be a full repeat.
        if (i2 > srcEl.length) {
            return false;
        }
        for (int i3 = 0; i3 < i; i3++) {
            if (!srcEl[prevIndex + i3].equals(srcEl[currIndex + i3])) {
                return false;
            }
        }
        return true;
    }
}
