/*
 * Declares an interface combining Monoid and DoubleOps, with an empty nested Syntax class.
 */
package o

interface FloatOps : Monoid<Any>, DoubleOps {
    class Syntax()

}
