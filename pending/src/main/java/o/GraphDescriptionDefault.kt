package o

object GraphDescriptionDefault : (Any?) -> GraphDescription {
    /**
     * The argument is ignored; every input yields GraphDescription.default().
     */
    override fun invoke(default: Any?): GraphDescription = GraphDescription.default()
}
