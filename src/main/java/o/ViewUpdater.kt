package o

/**
 * Refreshes a screen's views after its state changed.
 */
interface ViewUpdater {
    fun update()
}
