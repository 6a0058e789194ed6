/*
 * Wraps a Kotlin function as an RxJava Consumer, forwarding each accepted value unchanged.
 */
package com.app.dream11.chat.presenters

import io.reactivex.functions.Consumer

internal class OneToOneChatWindowPresenterSamIoReactivexFunctionsConsumerClosure0(
    private val function: (Any?) -> Unit
) : Consumer<Any?> {

    override fun accept(value: Any?) {
        function(value)
    }
}
