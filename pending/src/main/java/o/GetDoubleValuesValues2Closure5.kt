/*
 * Casts the held DoubleValues to its Listener type and forwards each argument to it.
 */
package o

internal class GetDoubleValuesValues2Closure5(
    private val values: DoubleValues
) : (Any?) -> DoubleValues {
    override fun invoke(o: Any?): DoubleValues {
        return (values as DoubleValues.Listener).invoke(o)
    }
}
