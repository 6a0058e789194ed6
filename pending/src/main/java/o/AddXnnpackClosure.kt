/*
 * Function object that passes an IdentityValue to Descriptions.identity.
 */
package o

object AddXnnpackClosure : (IdentityValue) -> IdentityValue {
    override operator fun invoke(p1: IdentityValue): IdentityValue =
        Descriptions.identity(p1)
}
