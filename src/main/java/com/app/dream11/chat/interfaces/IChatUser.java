package com.app.dream11.chat.interfaces;

/**
 * A chat participant as the chat screens see it: ids, display names and the encrypted profile
 * data that travels with Sendbird users.
 */
public interface IChatUser {
    boolean isCurrentUser();

    String getUserId();

    String getEncryptedMetaData();

    String getFirstName();

    String getProfilePicUrl();

    String getTeamName();

    int getDream11UserId();

    String getEncryptedProfilePic();
}
