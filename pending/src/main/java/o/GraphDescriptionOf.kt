package o

object GraphDescriptionOf : (Any?) -> GraphDescription {
    /**
     * Passes the argument straight to GraphDescription.of, null included.
     */
    override fun invoke(graph: Any?): GraphDescription = GraphDescription.of(graph)
}
