package core

import o.PopupItem
import o.PopupItemClickListener

/**
 * One option of a chat message's long-press menu (reply, copy, report, use this team): its id, title
 * and icon, the message (or message row) it acts on, and who handles the pick.
 */
class ChatMessageOption(
    optionType: Int,
    title: String,
    drawableId: Int,
    iMessage: Any?,
    messageOptionHandler: PopupItemClickListener?,
) : PopupItem(optionType, title, drawableId, iMessage, messageOptionHandler)
