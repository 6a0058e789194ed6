package com.app.dream11.chat.models;

import com.app.dream11.chat.GroupChannelExtensionsKt;
import com.app.dream11.chat.interfaces.IChatUser;
import com.sendbird.android.user.User;

/**
 * IChatUser over a Sendbird user. The first name and picture are the decrypted values supplied by
 * the caller; the team name is the Sendbird nickname and the app user id is the Sendbird user id.
 */
public class ChatUser implements IChatUser {
    private final User user;
    private final String firstName;
    private final String profilePicUrl;
    private final boolean isCurrentUser;

    public ChatUser(User user, String firstName, String profilePicUrl, boolean isCurrentUser) {
        this.user = user;
        this.firstName = firstName;
        this.profilePicUrl = profilePicUrl;
        this.isCurrentUser = isCurrentUser;
    }

    public User getUser() {
        return user;
    }

    @Override
    public boolean isCurrentUser() {
        return isCurrentUser;
    }

    @Override
    public String getUserId() {
        return user.getUserId();
    }

    @Override
    public String getEncryptedMetaData() {
        return GroupChannelExtensionsKt.getUserMetaData(user);
    }

    @Override
    public String getFirstName() {
        return firstName;
    }

    @Override
    public String getProfilePicUrl() {
        return profilePicUrl;
    }

    @Override
    public String getTeamName() {
        return user.getNickname();
    }

    /** The app's numeric user id, which is the Sendbird user id; 0 when it is not numeric. */
    @Override
    public int getDream11UserId() {
        try {
            return Integer.parseInt(user.getUserId());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public String getEncryptedProfilePic() {
        return user.getProfileUrl();
    }
}
