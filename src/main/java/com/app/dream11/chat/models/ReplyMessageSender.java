package com.app.dream11.chat.models;

/**
 * Sender of a replied-to message as stored inside the reply payload: id, team name and the
 * encrypted metadata and profile picture.
 */
public final class ReplyMessageSender {
    private final String id;
    private final String teamName;
    private final String encryptedMetaData;
    private final String encryptedProfilePic;

    public ReplyMessageSender(String id, String teamName, String encryptedMetaData, String encryptedProfilePic) {
        this.id = id;
        this.teamName = teamName;
        this.encryptedMetaData = encryptedMetaData;
        this.encryptedProfilePic = encryptedProfilePic;
    }

    public String getId() {
        return id;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getEncryptedMetaData() {
        return encryptedMetaData;
    }

    public String getEncryptedProfilePic() {
        return encryptedProfilePic;
    }
}
