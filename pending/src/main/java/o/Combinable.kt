/*
 * Declares a Zipper over WrappedFunction values, with an empty nested Combine class.
 */
package o

interface Combinable<A, B> : Zipper<WrappedFunction<A, B>> {

    class Combine
}
