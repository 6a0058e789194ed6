/*
 * Builds an admin-template view model for one chat message on demand, or returns null when the
 * message is not an admin template.
 */
package com.app.dream11.chat.viewmodels

import com.app.dream11.chat.interfaces.IAdminTemplateMessage
import com.app.dream11.chat.interfaces.IMessage

internal class AdminMessageTemplateVmProvider(private val chatVm: ChatMessageVM, private val message: IMessage) :
        () -> AdminMessageTemplateVM? {
    override fun invoke(): AdminMessageTemplateVM? {
        if (message is IAdminTemplateMessage) {
            // Clicks go to the message handler along with the template type, and they are dropped
            // when no handler is set.
            return AdminMessageTemplateVM(chatVm.resourceProvider, message.isAutomaticContestAdminMessage, message.adminMessageTemplateMessage) {
                chatVm.getMessageHandler()?.onAdminMessageCTAClicked(it,
                        message.adminMessageTemplateMessage.type)
            }
        }
        return null
    }
}
