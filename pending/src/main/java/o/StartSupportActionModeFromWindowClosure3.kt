/*
 * Builds a new MelvofenInteractorGraph on each call, and its single object instance serves every
 * caller.
 */
package o

internal object StartSupportActionModeFromWindowClosure3 : () -> MelvofenInteractorGraph {
    override fun invoke() = MelvofenInteractorGraph()
}
