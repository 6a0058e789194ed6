/*
 * Extends Operations for a type parameter F and nests an empty PairFunctions class.
 */
package o

interface PairOps<F>: Operations<F> {
    class PairFunctions
}
