/*
 * Forwards position calls to an ExclusiveDelegate and gives it a check that passes only when a
 * type is absent and its getCheck function returns true, keeping that outcome for lastResult.
 */
package o

class ExclusiveReader(descriptor: ItemInfo) {
    private val delegate =
        ExclusiveDelegate(descriptor, this::readIfAbsent)

    private var lastResult = false

    fun setPosition(n: Int) {
        delegate.setPosition(n)
    }

    fun getPosition() = delegate.getPosition()

    fun lastResult(): Boolean = lastResult

    private fun readIfAbsent(delegate: ItemInfo, type: Int): Boolean {
        lastResult = !delegate.isPresent(type) && delegate.getCheck(type)()

        return lastResult
    }
}
