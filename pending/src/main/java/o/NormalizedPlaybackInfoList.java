package o;

import java.util.Arrays;
import java.util.List;

/**
 * Value built from ranges whose start and end values are brought to the same positions.
 */
public class NormalizedPlaybackInfoList extends RangeListValue<PositionedValue, PositionedValue> {

  /**
   * Creates a new {@link NormalizedPlaybackInfoList} from the given ranges, normalizing them in place.
   * @param switches The ranges to normalize.
   */
  public NormalizedPlaybackInfoList(List<ValueRange<PositionedValue>> switches) {
    // The list is changed in place through set, so it must be a modifiable list.
    super(normalize(switches));
  }

  private static List<ValueRange<PositionedValue>> normalize(
          List<ValueRange<PositionedValue>> switches) {
    for (int i = 0; i < switches.size(); i++) {
      // replace each range with its normalized copy.
      ValueRange<PositionedValue> transition = switches.get(i);
      // A range without both values, or with equal position counts, is kept as is.
      switches.set(i, normalizeInfo(transition));
    }
    return switches;
  }

  /**
   * Gives the start and end value the merged positions of both when their position counts differ.
   */
  private static ValueRange<PositionedValue> normalizeInfo(
          ValueRange<PositionedValue> fromInfo) {
    PositionedValue toImages = fromInfo.startValue;
    PositionedValue fromImages = fromInfo.endValue;
    // Only differing counts trigger a merge. Equal-length arrays with different values are left
    // unmerged.
    if (toImages != null && fromImages != null
            && toImages.getPositions().length != fromImages.getPositions().length) {
      float[] normalized = mergeSorted(toImages.getPositions(), fromImages.getPositions());
      // Both values receive the same merged array object.
      return fromInfo.copyWith(
              toImages.withPositions(normalized),
              fromImages.withPositions(normalized));
    }
    return fromInfo;
  }

  /** Merges both arrays into one sorted array without duplicates. */
  static float[] mergeSorted(float[] a, float[] b) {
    // Example: a {0, 0.5, 1} and b {0, 1} give the sorted {0, 0, 0.5, 1, 1}, reduced to {0, 0.5,
    // 1}.
    float[] result = new float[a.length + b.length];
    System.arraycopy(a, 0, result, 0, a.length);
    System.arraycopy(b, 0, result, a.length, b.length);
    Arrays.sort(result);
    // NaN equals nothing, so the first element is always kept. NaN inputs, which sort last, are
    // each kept too.
    float previous = Float.NaN;
    int pos = 0;
    for (int i = 0; i < result.length; i++) {
      float current = result[i];
      // Since -0.0 == 0.0, a 0.0 that follows -0.0 is dropped as a duplicate.
      if (current != previous) {
        result[pos] = current;
        pos++;
        previous = result[i];
      }
    }
    // Trims to the distinct values written so far; two empty inputs give an empty array.
    return Arrays.copyOfRange(result, 0, pos);
  }

  @Override
  public RangeAnimation<PositionedValue, PositionedValue> createAnimation() {
    return new PositionedValueAnimation(ranges);
  }
}
