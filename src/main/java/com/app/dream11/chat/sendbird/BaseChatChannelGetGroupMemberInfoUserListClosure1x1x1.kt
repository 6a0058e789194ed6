/*
 * Predicate that matches a Member whose userId equals the id captured when the predicate was
 * built.
 */
package com.app.dream11.chat.sendbird

import com.sendbird.android.user.Member

internal class BaseChatChannelGetGroupMemberInfoUserListClosure1x1x1(private val userId: String) : (Member) -> Boolean {
    override fun invoke(it: Member) = it.userId == userId
}
