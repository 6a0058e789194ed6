package common

import o.PopupItem
import o.PopupItemClickListener

/**
 * A row of the create-contest type popup in a chat window: a popup item (id, title, icon) whose
 * clicks go to [isAllowed]; [enableGroupLeaderBoard] marks the row that shows the "new" label.
 */
class ContestTypeItem(
    id: Int,
    name: String,
    icon: Int,
    val enableGroupLeaderBoard: Boolean,
    isAllowed: PopupItemClickListener?
) : PopupItem(id, name, icon, null, isAllowed)
