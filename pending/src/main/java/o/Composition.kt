/*
 * Declares an interface joining two supertypes, with an empty companion.
 */
package o

interface Composition : Container<Any?>, CoreColor {
    companion object
}
