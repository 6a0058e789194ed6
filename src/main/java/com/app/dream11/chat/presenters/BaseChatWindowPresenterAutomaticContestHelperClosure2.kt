/*
 * Returns a new AutomaticContestHelper on every call, so a caller can defer building the helper
 * until it is first needed.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.helpers.AutomaticContestHelper
import kotlin.Function0

internal object BaseChatWindowPresenterAutomaticContestHelperClosure2 : Function0<AutomaticContestHelper> {
    override fun invoke(): AutomaticContestHelper {
        return AutomaticContestHelper()
    }
}
