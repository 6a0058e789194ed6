/*
 * Singleton function that turns any nullable value into a TypedValue via
 * TypedValueConverter.toULong.
 */
package o

object TypeMapperFn :
    (Any?) -> TypedValue {
    override fun invoke(p1: Any?): TypedValue = TypedValueConverter.toULong(p1)
}
