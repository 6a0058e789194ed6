package o

import com.app.dream11.chat.groups.GroupListQuery
import com.app.dream11.chat.interfaces.IChatFeature

/**
 * A screen that loads the user's chat channels: it makes the channel list query and holds the chat
 * feature whose connection it closes once the channels are read (or reading them failed).
 */
interface ChatGroupController {
    fun createGroupListQuery(): GroupListQuery

    fun chatFeature(): IChatFeature
}
