/*
 * Internal generic marker interface holding only an empty nested Identities class.
 */
package o

internal interface IdentityHolder<F> {
    class Identities
}
