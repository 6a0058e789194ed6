/*
 * Role-change directions matched by name against an admin message's reason field.
 */
package com.app.dream11.chat.models;

public enum AdminMessageReason {
  OPERATOR_TO_USER,
  USER_TO_OPERATOR
}
