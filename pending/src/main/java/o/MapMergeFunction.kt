/*
 * Acts as the step function of a fold over keyed EitherOrBoth entries. It builds a pair of maps
 * that keeps first-side values apart from second-side values, and each step returns a newly built
 * pair.
 */
package o


import kotlin.Function2
// Adds one entry to the first map, the second map or both, depending on which sides it holds
object MapMergeFunction :
    Function2<PairValue<Map<Comparable<Any?>, Any?>, Map<Comparable<Any?>, Any?>>, Map.Entry<Comparable<Any?>, EitherOrBoth<Any?, Any?>>, PairValue<Map<Comparable<Any?>, Any?>, Map<Comparable<Any?>, Any?>>> {
    override fun invoke(
        acc: PairValue<Map<Comparable<Any?>, Any?>, Map<Comparable<Any?>, Any?>>,
        entry: Map.Entry<Comparable<Any?>, EitherOrBoth<Any?, Any?>>
    ): PairValue<Map<Comparable<Any?>, Any?>, Map<Comparable<Any?>, Any?>> {
        // pair is the first-side map built so far, and state is the second-side map.
        val (pair, state) = acc

        val (key, inl) = entry

        // For key k tagged Both(1, 2), k maps to 1 in the first map and to 2 in the second. For
        // OnlyFirst(1), only the first map gains k, and the second map is passed through as it
        // was.
        return when (inl) {
            is EitherOrBoth.OnlyFirst -> PairBuilder.pairOf(
                MapOps.plus(pair, EntryBuilder.entryOf(key, inl.value)),
                state
            )

            is EitherOrBoth.OnlySecond -> PairBuilder.pairOf(
                pair,
                MapOps.plus(
                    state,
                    EntryBuilder.entryOf(key, inl.value)
                )
            )

            is EitherOrBoth.Both -> {
                val (left, r) = inl

                PairBuilder.pairOf(
                    MapOps.plus(pair, EntryBuilder.entryOf(key, left)),
                    MapOps.plus(state, EntryBuilder.entryOf(key, r))
                )
            }
        }
    }
}
