/*
 * A chat message built from an admin template, with push and automatic-contest flags.
 */
package com.app.dream11.chat.interfaces;

import com.app.dream11.chat.models.AdminMessageTemplate;

public interface IAdminTemplateMessage extends IMessage {
    AdminMessageTemplate getAdminMessageTemplateMessage();

    boolean getShouldShowPush();

    boolean isAutomaticContestAdminMessage();
}
