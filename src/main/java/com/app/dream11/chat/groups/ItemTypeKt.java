/*
 * Item type constants: contest chat 0, group 1, create group 2, DM 3.
 */
package com.app.dream11.chat.groups;

public final class ItemTypeKt {
  public static final int CONTEST_CHAT = 0;

  public static final int CREATE_GROUP = 2;

  public static final int DM = 3;

  public static final int GROUP = 1;
}
