/*
 * Lists three chat kinds: GROUP_CHAT, DM and X.
 */
package com.app.dream11.chat.models;

public enum ChatType {
    GROUP_CHAT,
    DM,
    X;
}
