/*
 * Holds the reaction strip shown for one chat message. setList turns each reaction model into an
 * item VM, marks the reactions the current user has made, and stores the summed user count.
 * countText and countVisibility are derived from that count. The DiffObservableList uses the diff
 * callback so that only changed items are rebound.
 */
package com.app.dream11.chat.reaction

import androidx.databinding.BaseObservable
import androidx.recyclerview.widget.DiffUtil
import com.app.dream11.chat.chatReactionMap
import com.app.dream11.ui.databinding.RxObservableField
import `in`.picksgame.R
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList
import o.ReactionModel

class ChatReactionsVM(val handler: IReactionListener?) : BaseObservable() {

    var reactionData: ChatReactionData? = null

    val count = RxObservableField(0)
    /**
     * Counts above 99 are capped, so 150 shows "99+" and 42 shows "42".
     */
    val countText = RxObservableField(count.valueAndChanges().map {
        if (it > 99) {
            "99+"
        } else {
            it.toString()
        }
    })
    /**
     * The count is shown only when it is above 1, so a single reaction hides it.
     */
    val countVisibility = RxObservableField(count.valueAndChanges().map {
        it > 1
    })

    /**
     * Items match by reaction key. A match is redrawn only when its drawable or its self-reaction
     * flag has changed.
     */
    val diff: DiffUtil.ItemCallback<ChatReactionItemVM> =
        object : DiffUtil.ItemCallback<ChatReactionItemVM>() {
            override fun areItemsTheSame(
                oldItem: ChatReactionItemVM,
                newItem: ChatReactionItemVM
            ): Boolean {
                return oldItem.getReaction().get()?.key == newItem.getReaction()
                    .get()?.key
            }

            override fun areContentsTheSame(
                oldItem: ChatReactionItemVM,
                newItem: ChatReactionItemVM
            ): Boolean {
                return oldItem.getReaction().get()?.drawable == newItem.getReaction()
                    .get()?.drawable && oldItem.isSelfReaction()
                    .get() == newItem.isSelfReaction().get()
            }
        }

    val reactions = DiffObservableList(diff)

    // Binding variable id and reaction item layout
    val itemBinding: ItemBinding<Any> =
        ItemBinding.of<Any> { itemBinding, _, _ ->
            itemBinding.set(53, 2131558457)
        }

    /**
     * An item is marked as self only when currentUserId is non-null and appears in that reaction's
     * userIds. The list index becomes the item id.
     */
    fun setList(reactionData: ChatReactionData) {
        this.reactionData = reactionData
        val reactionVMList = ArrayList<ChatReactionItemVM>()
        var totalCount = 0
        reactionData.reactionModelList.forEachIndexed { index, it ->
            totalCount += it.userIds.size
            reactionVMList.add(
                getChatReactionItemVM(
                    index,
                    it.key,
                    reactionData.currentUserId != null && it.userIds.contains(reactionData.currentUserId)
                )
            )
        }

        count.set(totalCount)
        reactions.update(reactionVMList)
    }

    /**
     * Fills the two string fields with empty text, and an unknown key gets the placeholder
     * drawable.
     */
    private fun getChatReactionItemVM(
        id: Int,
        key: String,
        isSelfReaction: Boolean
    ): ChatReactionItemVM {
        val reactionKey = ReactionModel(
            id,
            "",
            "",
            key,
            chatReactionMap[key] ?: R.drawable.drawable_reaction_place_holder_circle
        )
        val chatMessageItemVM = ChatReactionItemVM(reactionKey, handler)
        chatMessageItemVM.isSelfReaction().set(isSelfReaction)
        return chatMessageItemVM
    }
}
