package common

import o.Trackable

/** Sent for an action taken on a group's invite preview (e.g. "join"). */
data class GroupJoinPreviewEvent(val action: ActionProperty, val groupId: GroupIdProperty) : Trackable {
    override fun getProperties(): Map<String, Any?> = linkedMapOf(
        "eventName" to "GroupJoinPreview",
        "action" to action.value,
        "groupId" to groupId.value,
    )
}
