package o;

/**
 * Log list missing the log list signature error
 */
public final class MissingLogSignature extends ActionResult.Failure {
  /**
   * Singleton failure value with no state.
   */
  public static final MissingLogSignature INSTANCE = new MissingLogSignature();

  private MissingLogSignature() {
    super();
  }

  @Override
  public String toString() {
    // Fixed text naming the missing file inside the archive.
    return "log-list.zip missing log-list.sig file";
  }
}
