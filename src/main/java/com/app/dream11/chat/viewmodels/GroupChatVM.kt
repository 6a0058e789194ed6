/*
 * Connects a group chat channel to the shared chat window and input bar view models, and derives
 * reactive flags that decide whether the user may send messages and which notice to show.
 * Assigning groupChatChannel copies the channel's name, cover, participant count and draft into
 * the other view models. The three state flags are merged with combineLatest into
 * canUserSendMessage and the frozen and muted notices. Clicks are sent to the Handler, including
 * the know-more link built into the mute message.
 */
package com.app.dream11.chat.viewmodels

import android.text.Spannable
import android.text.SpannableString
import androidx.databinding.ObservableField
import com.app.dream11.R
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChattableVM
import com.app.dream11.chat.interfaces.IGroupChatChannel
import com.app.dream11.ui.databinding.RxObservableField
import o.ErrorMessage
import kotlin.collections.listOf
import o.ResourceProvider
import io.reactivex.Observable
import o.getCharSequence
import o.SpanUtils
import o.TaggedViewEventHandler

class GroupChatVM(val handler: Handler,
                  val chatWindowVM: BaseChatWindowVM,
                  val isMinimizeButtonVisible: Boolean,
                  val chatInpurBarVM: ChatWindowInputBarVM,
                  val groupLeaderboardVM: GroupLeaderboardVM, val shouldShowMenu: Boolean,
                  val resourceProvider: ResourceProvider,
                  val isGroupMsgSendingDisabled: Boolean = false) : IChattableVM {
    override fun getBaseChatWindowVM(): BaseChatWindowVM {
        return chatWindowVM
    }

    /**
     * A null channel resets the window to an empty name, zero participants and an empty draft.
     */
    var groupChatChannel: IGroupChatChannel? = null
        set(groupChatChannel) {
            // The backing field is stored before propagating, so the combine lambdas below read
            // this channel from now on.
            field = groupChatChannel
            chatWindowVM.chatChannel = groupChatChannel
            chatWindowVM.groupName.set(groupChatChannel?.channelName ?: "")
            chatWindowVM.coverUrl.set(groupChatChannel?.channelProfileUrl)
            chatWindowVM.numberOfParticipants = groupChatChannel?.participantCount ?: 0
            chatInpurBarVM.typedText = groupChatChannel?.draftedMessage ?: ""
        }
    var userMuteEndDate: RxObservableField<String> = RxObservableField("")

    val shouldShowGlMenuIcon: RxObservableField<Boolean> = RxObservableField(false)
    /**
     * An empty end date passes through unchanged. A non-empty one becomes the formatted mute text,
     * a space, then the know-more text, with that substring styled bold and colored and calling
     * onKnowMoreClick when tapped.
     */
    val muteMessageText: RxObservableField<CharSequence> = RxObservableField(
        userMuteEndDate.asObservable().map<CharSequence> { msg ->
            if (msg.length > 0) {
                val knowMoreMsg = resourceProvider.getString(R.string.glMuteKnowMore)
                val msgBuilder = StringBuilder(resourceProvider.getString(R.string.glMuteMsg,msg)).append(" ")
                msgBuilder.append(knowMoreMsg)
                val message = ErrorMessage(
                    errorMessage = msgBuilder,
                    errorSubString = knowMoreMsg,
                    action = { handler.onKnowMoreClick() },
                    textFont = R.font.dream_11_nt_bold_font,
                    textColor = R.color.color_ed1b34_66

                )
                resourceProvider.getCharSequence(
                    msgBuilder,
                    listOf(message)
                )
            } else msg
        }
    )

    /**
     * The getter builds a new Spannable on each read, with only the leaderboard phrase set in the
     * bold font.
     */
    val groupLeaderBoardbandMessage: Spannable
        get() = SpanUtils.values(
            SpannableString("Check out your "),
            SpanUtils.values("Group's Leaderboard", R.font.dream_11_nt_bold_font)
        )

    val taggedViewEventHandler: ObservableField<TaggedViewEventHandler?> = ObservableField()
    val glIxtelinTag = ObservableField<String>()
    val isGroupFrozen: RxObservableField<Boolean> = RxObservableField(false)
    val isUserMuted: RxObservableField<Boolean> = RxObservableField(false)
    val isUserMemberOfGroup: RxObservableField<Boolean> = RxObservableField(true)

    /**
     * The channel's operator flag is read only when one of the three flags emits, so a later
     * channel change alone does not recompute this. With no channel the user counts as an
     * operator, so freezing does not block. For example, frozen, non-operator, member, not muted
     * gives true && !(true && true) && true = false.
     */
    val canUserSendMessage: RxObservableField<Boolean> =
        RxObservableField(Observable.combineLatest(
            isGroupFrozen.valueAndChanges(),
            isUserMuted.valueAndChanges(),
            isUserMemberOfGroup.valueAndChanges()
        ) { isGroupFrozen: Boolean, isUserMuted: Boolean, isUserMemberOfMember: Boolean ->
            isUserMemberOfMember
                    && !(isGroupFrozen && !(groupChatChannel?.isUserOperator ?: true)) && !isUserMuted

        })
    /**
     * Shown only to members who are not operators, and hidden while no channel is set.
     */
    val showGroupFrozenMessage: RxObservableField<Boolean> =
        RxObservableField(
            Observable.combineLatest(
                isGroupFrozen.valueAndChanges(),
                isUserMemberOfGroup.valueAndChanges(),
            ) { isGroupFrozen: Boolean, isUserMemberOfGroup: Boolean ->
                isGroupFrozen && isUserMemberOfGroup && !(groupChatChannel?.isUserOperator ?: true)
            })

    /**
     * Hidden whenever the frozen notice applies, so at most one of the two notices is true at a
     * time.
     */
    val showUserMutedMessage: RxObservableField<Boolean> = RxObservableField(
        Observable.combineLatest(
            isUserMuted.valueAndChanges(),
            isGroupFrozen.valueAndChanges(),
            isUserMemberOfGroup.valueAndChanges()
        ) { isUserMuted: Boolean, isGroupFrozen: Boolean, isUserMemberOfGroup: Boolean ->
            isUserMuted && isUserMemberOfGroup && !(isGroupFrozen && !(groupChatChannel?.isUserOperator ?: true))
        }
    )

    override fun chatInputbarVM(): ChatWindowInputBarVM? {
        return chatInpurBarVM
    }

    /**
     * Receives the UI actions, including the know-more tap from muteMessageText.
     */
    interface Handler {
        fun onMenuItemClicked()
        fun onMinimizeClick()
        fun onBackClicked()
        fun onGroupDetailsRequested()
        fun onGLMenuItemClicked()
        fun onKnowMoreClick()
    }
}
