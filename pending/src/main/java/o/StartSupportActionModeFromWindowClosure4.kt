/*
 * Builds a new MelvofenViewGraph on each call, and its single object instance serves every caller.
 */
package o

internal object StartSupportActionModeFromWindowClosure4 : () -> MelvofenViewGraph {
    override fun invoke() = MelvofenViewGraph()
}
