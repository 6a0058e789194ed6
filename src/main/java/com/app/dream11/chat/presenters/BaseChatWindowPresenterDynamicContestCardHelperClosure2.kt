/*
 * Returns a new DynamicContestCardHelper on every call, so a caller can defer building the helper
 * until it is first needed.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.helpers.DynamicContestCardHelper
import kotlin.Function0

internal object BaseChatWindowPresenterDynamicContestCardHelperClosure2 : Function0<DynamicContestCardHelper> {
    override fun invoke(): DynamicContestCardHelper {
        return DynamicContestCardHelper()
    }
}
