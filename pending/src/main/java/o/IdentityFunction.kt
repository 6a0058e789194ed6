/*
 * Exposes identity as a singleton function object over IdentityValue.
 */
package o

object IdentityFunction : (IdentityValue) -> IdentityValue {
    override operator fun invoke(p1: IdentityValue) = identity(p1)
}
