package com.app.dream11.chat

import com.app.dream11.model.FlowState
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import o.BasePresenter

/**
 * Presenter of a custom view hosted by [ComponentHelper]: the page-state streams of a screen
 * presenter, started without a flow state and resumed with only the view-event and flow-state
 * streams the hosting view listens to.
 */
abstract class CustomViewBasePresenter<T> : BasePresenter<T>() {

    /** Builds the page model once, as a screen presenter does on start. */
    fun onStart() {
        onStart(flowState)
    }

    /** Subscribes the host to view events and flow states; the other streams are not shown by a custom view. */
    fun onResume(viewEventConsumer: Consumer<Any>, flowStateConsumer: Consumer<FlowState>): Disposable =
        onResume(flowStateConsumer, Consumer {}, Consumer {}, Consumer {}, Consumer {}, Consumer {}, viewEventConsumer)

    public override fun getPageVM(): T? = super.getPageVM()
}
