/*
 * A second function object doing the identical StringValuesFactory.fromList conversion.
 */
package o

object StringValuesMapperTwo : (List<Any?>) -> StringValues {
    override fun invoke(value: List<Any?>): StringValues = StringValuesFactory.fromList(value)
}
