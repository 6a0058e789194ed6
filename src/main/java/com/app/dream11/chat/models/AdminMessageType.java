/*
 * Admin message kinds, matched by name against the data's type field.
 */
package com.app.dream11.chat.models;

public enum AdminMessageType {
  USER_JOIN,
  USER_LEAVE,
  USER_ROLE_CHANGE
}
