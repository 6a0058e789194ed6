package com.app.dream11.chat.dynamiccard

/**
 * A chat card whose live data is fetched on demand by [fetchDataOp] while it is on screen; the
 * fetch runs only when none is loading and the last one did not succeed.
 */
abstract class DynamicChatCardVm(private val fetchDataOp: (DynamicChatCardVm) -> Unit) : IDynamicChatCardOps {
    var dataLoaded: Boolean = false

    var dynamicDataLoading: Boolean = false

    private var attached = false

    override fun fetchDynamicData() {
        if (!dynamicDataLoading && !dataLoaded) {
            fetchDataOp(this)
        }
    }

    override fun isAttached(): Boolean = attached

    override fun onAttached() {
        attached = true
    }

    override fun onDetached() {
        attached = false
    }

    /** Set on the card's view: attaching marks the card attached and fetches its data, detaching marks it detached. */
    val onDynamicCardAttachedListener: (Boolean) -> Unit = { isAttached ->
        if (isAttached) {
            onAttached()
            fetchDynamicData()
        } else {
            onDetached()
        }
    }
}
