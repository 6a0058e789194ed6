package o

/** A piece of work run later by whoever holds it. */
fun interface TaskAction {
    fun execute()
}
