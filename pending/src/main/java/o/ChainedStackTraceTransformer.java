/*
 * Shortens a stack trace to at most depth elements: short traces pass through, otherwise the
 * transformers are tried in order, and a trimmer of the same depth cuts any result that is still
 * too long.
 */
package o;

public class ChainedStackTraceTransformer implements StackTraceTransformer {

  private final StackTraceTrimmer trimmer;
  private final int depth;
  private final StackTraceTransformer[] transformers;

  public ChainedStackTraceTransformer(int depth, StackTraceTransformer... transformers) {
    this.depth = depth;
    this.transformers = transformers;
    this.trimmer = new StackTraceTrimmer(depth);
  }

  @Override
  public StackTraceElement[] transform(StackTraceElement[] stackTraceElements) {
    if (stackTraceElements.length <= depth) {
      return stackTraceElements;
    }

    // Each transformer gets the original trace until one result fits the depth.
    StackTraceElement[] result = stackTraceElements;
    for (StackTraceTransformer t : transformers) {
      // Example: with depth 5 and a trace of 8, a first result of 7 keeps the loop going and a
      // second result of 4 stops it, so later transformers are skipped.
      if (result.length <= depth) {
        break;
      }
      result = t.transform(stackTraceElements);
    }

    if (result.length > depth) {
      result = trimmer.transform(result);
    }

    return result;
  }
}
