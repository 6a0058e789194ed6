package o;

/**
 * Transformer that returns its input unchanged.
 *
 * @param <Z> The type of resource that will be both provided to and result from {@link #transform}.
 */
public class IdentityTransformer<Z> implements ResourceTransformer<Z, Z> {
  /**
   * One shared instance serves every type parameter because transform() never touches the resource
   * type.
   */
  private static final IdentityTransformer<?> INSTANCE = new IdentityTransformer<>();

  public static <Z> ResourceTransformer<Z, Z> get() {
    // Unchecked cast; valid because the instance returns its input as is.
    return (ResourceTransformer<Z, Z>) INSTANCE;
  }

  @Override
  public Resource<Z> transform(
      Resource<Z> toTransform, Options options) {
    // Returns the same object rather than a copy.
    return toTransform;
  }
}
