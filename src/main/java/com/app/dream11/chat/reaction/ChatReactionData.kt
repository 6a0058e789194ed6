/*
 * Pairs a list of chat reactions with the current user id, which may be null.
 */
package com.app.dream11.chat.reaction

data class ChatReactionData(
  val reactionModelList: List<ChatReactionModel>,
  val currentUserId: String?
)
