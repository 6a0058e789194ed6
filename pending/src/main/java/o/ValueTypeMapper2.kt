/*
 * Same list-to-ListValue conversion as the first mapper, as a separate object.
 */
package o

object ValueTypeMapper2 :
    (List<*>) -> Values.ListValue {
        override fun invoke(p1: List<*>) = Values.ListValue.fromList(p1)
    }
