package com.app.dream11.chat.chatlist;

import com.app.dream11.core.service.graphql.api.type.RankChange;

/**
 * The group leaderboard band of one chat list row: the user's rank in the group's current tour
 * (null when the user has no rank yet) and the pot of the incentivised leaderboard.
 */
public final class ChatListGLModel {
    private final Integer rank;
    private final RankChange rankChange;
    private final String tourName;
    private final String potStatus;
    private final String potAmount;
    private final boolean enableIncentivisation;
    private final Integer glIcon;

    public ChatListGLModel(Integer rank, RankChange rankChange, String tourName, String potStatus, String potAmount, boolean enableIncentivisation, Integer glIcon) {
        this.rank = rank;
        this.rankChange = rankChange;
        this.tourName = tourName;
        this.potStatus = potStatus;
        this.potAmount = potAmount;
        this.enableIncentivisation = enableIncentivisation;
        this.glIcon = glIcon;
    }

    public Integer getRank() {
        return rank;
    }

    public RankChange getRankChange() {
        return rankChange;
    }

    public String getTourName() {
        return tourName;
    }

    public String getPotStatus() {
        return potStatus;
    }

    public String getPotAmount() {
        return potAmount;
    }

    public boolean getEnableIncentivisation() {
        return enableIncentivisation;
    }

    public Integer getGlIcon() {
        return glIcon;
    }
}
