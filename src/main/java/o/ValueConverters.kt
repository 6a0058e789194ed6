/*
 * Declares an empty class with no members or constructor parameters.
 */
package o

class ValueConverters
