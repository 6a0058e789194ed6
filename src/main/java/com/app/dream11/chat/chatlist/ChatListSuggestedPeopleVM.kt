package com.app.dream11.chat.chatlist

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import o.RecommendedProfileCallback

/**
 * The suggested-people row at the end of a short chat list: the recommended profiles for the
 * "chat_list" source, the list's size, and whether to offer finding friends from contacts.
 */
class ChatListSuggestedPeopleVM(val callback: RecommendedProfileCallback) : BaseObservable() {
    val source = "chat_list"
    val chatListSize = ObservableField(0)
    val shouldShowFindContacts = ObservableBoolean(false)
}
