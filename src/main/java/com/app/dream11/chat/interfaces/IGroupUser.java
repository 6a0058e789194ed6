/*
 * A chat user in a group with joined, invited and admin state.
 */
package com.app.dream11.chat.interfaces;

public interface IGroupUser extends IChatUser {
    boolean getHasMemberJoined();

    boolean isAdmin();

    boolean isMemberInvited();

    void setAdmin(boolean admin);
}
