package com.app.dream11.chat.interfaces;

/**
 * A direct-message channel between the current user and one opponent, with the DM-request states
 * of both sides.
 */
public interface IOneToOneChatChannel extends IChatChannel {
    IGroupUser getOpponent();

    boolean amInInvitedState();

    boolean amInJoinedState();

    boolean isOpponentInInvitedState();

    boolean isOpponentInJoinedState();

    boolean isDM();

    boolean isGhostChannel();
}
