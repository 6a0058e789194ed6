/*
 * Holds the display state for one user row in a reaction list. Its visibility flags come from
 * whether the row is the current user, whether a reaction key is present and whether reacting is
 * allowed. Its click lambdas pass the row or the user id to the optional handler and do nothing
 * when the handler is null.
 */
package com.app.dream11.chat.reaction

import androidx.databinding.BaseObservable

import com.app.dream11.chat.chatReactionMap
import `in`.picksgame.R

class ChatReactionUserItemVM(
    val userId: Int?, val userGuid: String?, val profilePicUrl: String?,
    val teamName: String?,
    val teamNameText: String, val name: String?,
    val isSelfUser: Boolean, val reactionKey: String?, val reactionFeatureEnabled: Boolean,
    canReact: Boolean,
    handler: IChatReactionUserItemHandler?
) : BaseObservable() {
    val messageButtonClickHandler: () -> Unit = { handler?.onMessageCTAClicked(this) }

    val tapToRemoveClick: () -> Unit = { handler?.onTapToRemoveClicked(this) }
    val profileClick: () -> Unit = {
        if (!isSelfUser) {
            handler?.onProfileClicked(userId)
        }
    }

    // Unknown reaction keys fall back to the trophy icon
    val reactionDrawable: Int? = reactionKey?.let {
        chatReactionMap[reactionKey] ?: R.drawable.ic_chat_reaction_trophy
    }

    val reactionVisibility = !reactionKey.isNullOrBlank() && canReact

    val nameVisibility = !name.isNullOrBlank() && !isSelfUser

    /**
     * For another user, canReact chooses between the reaction icon, shown only if a key exists,
     * and this message button.
     */
    val messageCTAVisibility = !isSelfUser && !canReact

    val tapToRemoveVisibility = isSelfUser && reactionFeatureEnabled
}
