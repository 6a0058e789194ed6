/*
 * A function object that pairs one fixed comparable key with each ItemType it receives.
 */
package o

class SetExecutionModeInstrumentClosure internal constructor(private val key: Comparable<*>) :
    (ItemType) -> Pair<Comparable<*>, ItemType> {
    override fun invoke(type: ItemType): Pair<Comparable<*>, ItemType> {
        return key to type
    }
}
