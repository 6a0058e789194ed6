package common

import o.Trackable

/** Sent when the preview of a group opened by invite is shown to a user who is not a member. */
data class GroupPreviewShownEvent(val groupId: GroupIdProperty) : Trackable {
    override fun getProperties(): Map<String, Any?> = linkedMapOf(
        "eventName" to "GroupPreviewShown",
        "groupId" to groupId.value,
    )
}
