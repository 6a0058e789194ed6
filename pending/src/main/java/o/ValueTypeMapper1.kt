/*
 * Function object converting any list into a ListValue via fromList.
 */
package o

object ValueTypeMapper1 :
    (List<*>) -> Values.ListValue {
        override fun invoke(p1: List<*>) = Values.ListValue.fromList(p1)
    }
