/*
 * Lists the five ways a contest can be created; flow states store the chosen value by its name.
 */
package com.app.dream11.chat.matchpicker.flowstate;

public enum ContestCreationType {
    GROUP_CHAT, DM_CHAT, CHALLENGE, REMATCH, PRIVATE_CONTEST
}
