/*
 * Base for one-dimensional barcode writers. Subclasses turn text into a row of on/off modules
 * through toBits, and values checks the request, picks a margin and scales that row into a
 * single-band matrix.
 */
package o;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;

import java.util.Map;

public abstract class setContentIntent implements NotificationCompat$BubbleMetadata$Api30Impl {
    public abstract boolean[] toBits(String contents);

    @Override
    public NotificationCompat$Builder values(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }
        // Zero is accepted for both sizes: render widens the width to fit the code and raises the
        // height to at least one.
        if (width >= 0 && height >= 0) {
            int margin = getDefaultMargin();
            if (hints != null && hints.containsKey(EncodeHintType.MARGIN)) {
                // A MARGIN hint replaces the default through its string form, so a non-numeric
                // hint throws NumberFormatException.
                margin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
            }
            return render(toBits(contents), width, height, margin);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Negative size is not allowed. Input: ");
        sb.append(width);
        sb.append('x');
        sb.append(height);
        throw new IllegalArgumentException(sb.toString());
    }

    // Scales the bit row to the requested width and centers it horizontally.
    private static NotificationCompat$Builder render(boolean[] bits, int width, int height, int margin) {
        int length = bits.length;
        // The margin is the total quiet space, not a per-side amount, and the centering step
        // splits the leftover width between both sides.
        int fullWidth = margin + length;
        int outputWidth = Math.max(width, fullWidth);
        int outputHeight = Math.max(1, height);
        // Example: 20 bits, margin 10 and width 100 give fullWidth 30, scale 3, and bars spanning
        // 60 columns starting at x=20.
        int scale = outputWidth / fullWidth;
        int x = (outputWidth - (length * scale)) / 2;
        NotificationCompat$Builder matrix = new NotificationCompat$Builder(outputWidth, outputHeight);
        int index = 0;
        while (index < length) {
            if (bits[index]) {
                // Each true bit is drawn with its left edge x, top 0, width scale and the full
                // output height.
                matrix.values(x, 0, scale, outputHeight);
            }
            index++;
            x += scale;
        }
        return matrix;
    }

    // Writes alternating runs of the given lengths starting at position; returns the total length written.
    protected static int fillRuns(boolean[] target, int position, int[] runs, boolean color) {
        int total = 0;
        for (int run : runs) {
            for (int j = 0; j < run; j++) {
                // There is no bounds check, so target must have room for the sum of all runs from
                // position. For example, runs {1,2} starting with true write T,F,F and return 3.
                target[position] = color;
                position++;
            }
            total += run;
            color = !color;
        }
        return total;
    }

    public int getDefaultMargin() {
        return 10;
    }
}
