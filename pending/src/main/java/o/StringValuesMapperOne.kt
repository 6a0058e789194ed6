/*
 * Builds StringValues from a list by delegating to StringValuesFactory.fromList.
 */
package o

object StringValuesMapperOne : (List<Any?>) -> StringValues {
    override fun invoke(value: List<Any?>): StringValues = StringValuesFactory.fromList(value)
}
