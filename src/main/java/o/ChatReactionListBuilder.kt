/*
 * Builds a new ReactionModel list with one item per chatReactionMap entry, in map iteration order.
 */
package o

import com.app.dream11.chat.chatReactionMap

object ChatReactionListBuilder : Function0<ArrayList<ReactionModel>> {

    override fun invoke(): ArrayList<ReactionModel> {
        val arrayList = ArrayList<ReactionModel>()
        for ((index, item) in chatReactionMap.entries.withIndex()) {
            val key = item.key
            val value = item.value
            // The entry's position goes first, so the third entry gets 2.
            arrayList.add(ReactionModel(index, "", "", key, value))
        }
        return arrayList
    }
}
