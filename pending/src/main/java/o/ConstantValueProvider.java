/*
 * Returns the value given at construction, wrapped by ValueWrapper, on every provide call; the
 * context is ignored.
 */
package o;

public final class ConstantValueProvider implements ValueProvider
{
    public final Object value;
    
    public ConstantValueProvider(final Object value) {
        this.value = value;
    }
    
    @Override
    public final Object provide(final ProviderContext context) {
        return ValueWrapper.wrap(this.value);
    }
}
