package o

import com.app.dream11.chat.chatReactionMap
import o.ReactionModel as ChatReactionItem

object ChatReactionListBuilder : Function0<ArrayList<ChatReactionItem>> {

    override fun invoke(): ArrayList<ChatReactionItem> {
        val arrayList = ArrayList<ChatReactionItem>()
        // Indexes follow chatReactionMap's iteration order, so reordering the map renumbers the
        // items.
        for ((index, item) in chatReactionMap.entries.withIndex()) {
            val key = item.key
            val value = item.value
            arrayList.add(ChatReactionItem(index, "", "", key, value))
        }
        return arrayList
    }
}
