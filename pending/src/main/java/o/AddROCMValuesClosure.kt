/*
 * Function object mapping a ModelType to its inputGraph result.
 */
package o

object AddROCMValuesClosure : ((ModelType) -> GraphDescription) {
    override fun invoke(it: ModelType): GraphDescription =
            it.inputGraph()
}
