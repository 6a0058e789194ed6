/*
 * Builds a new MelvofenDataGraph on each call, and its single object instance serves every caller.
 */
package o

internal object StartSupportActionModeFromWindowClosure2 : () -> MelvofenDataGraph {
    override fun invoke() = MelvofenDataGraph()
}
