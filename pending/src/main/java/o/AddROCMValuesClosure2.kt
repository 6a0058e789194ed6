/*
 * Function object mapping a ModelType to its outputGraph result.
 */
package o

object AddROCMValuesClosure2 : ((ModelType) -> GraphDescription) {
    override fun invoke(it: ModelType): GraphDescription =
            it.outputGraph()
}
