/*
 * Singleton function that turns any nullable value into a TypedValue via
 * TypedValueConverter.toTypedValue.
 */
package o

object TypeMapperFn2 :
    (Any?) -> TypedValue {
    override fun invoke(p1: Any?): TypedValue = TypedValueConverter.toTypedValue(p1)
}
