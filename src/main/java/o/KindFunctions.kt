/*
 * Declares an empty KindFunctions interface with a nested Defaults class.
 */
package o

interface KindFunctions {
    class Defaults
}
