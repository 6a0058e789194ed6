/*
 * Group section type constants: playing-with is 0, other chat is 1.
 */
package com.app.dream11.chat.groups;

public final class GroupSectionTypeKt {
  public static final int OTHER_CHAT = 1;

  public static final int PLAYING_WITH = 0;
}
