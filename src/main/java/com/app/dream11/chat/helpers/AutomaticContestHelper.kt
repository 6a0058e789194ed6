/*
 * Checks whether a chat channel qualifies for the automatic contest feature, builds the two
 * contest-type menu entries, and tells whether a channel differs from a given group id. A null
 * channel never qualifies.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IChatChannel
import `in`.picksgame.R
import common.ContestTypeItem
import o.ResourceProvider
import o.PopupItemClickListener

class AutomaticContestHelper {
    fun isGroupChannel(channel: IChatChannel?) = channel?.isGroupChannel

    fun isGroupAdmin(channel: IChatChannel?): Boolean? {
        return channel?.isUserOperator
    }

    private fun getMemberCount(channel: IChatChannel?): Int {
        // A null channel counts as one member, so the more-than-one check fails.
        return channel?.memberCount ?: 1
    }

    /**
     * Needs a group channel, an operator user and at least two members; a null flag counts as
     * false.
     */
    fun shouldStartAutomaticContestFeature(channel: IChatChannel?): Boolean {
        return (isGroupChannel(channel) == true && isGroupAdmin(channel) == true && getMemberCount(
            channel
        ) > 1)
    }

    fun showContestTypePopup(
        resourceProvider: ResourceProvider,
        isAllowed: PopupItemClickListener? = null,
        enableGroupLeaderBoard: Boolean = false
    ): ArrayList<ContestTypeItem> {
        val list = arrayListOf<ContestTypeItem>()

        // This entry always has the leaderboard flag off; only the second entry takes
        // enableGroupLeaderBoard.
        list.add(
            ContestTypeItem(
                id = 36,
                name = resourceProvider.getString(R.string.title_create_private_contest),
                icon = R.drawable.ic_private_contest,
                enableGroupLeaderBoard = false,
                isAllowed = isAllowed
            )
        )
        list.add(
            ContestTypeItem(
                id = 35,
                name = resourceProvider.getString(R.string.title_group_leaderboard),
                icon = R.drawable.ic_group_leaderboard,
                enableGroupLeaderBoard = enableGroupLeaderBoard,
                isAllowed = isAllowed
            )
        )

        return list
    }

    fun shouldShowNotification(groupId: String, channel: IChatChannel?): Boolean {
        // A null channel or URL gives false.
        return channel?.channelUrl?.let { channelUrl ->
            channelUrl != groupId
        } ?: false
    }
}
