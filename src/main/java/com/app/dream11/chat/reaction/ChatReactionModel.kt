/*
 * Pairs a reaction key with the ids of the users who chose it.
 */
package com.app.dream11.chat.reaction

import java.io.Serializable

data class ChatReactionModel(val key: String, val userIds: List<String>) : Serializable
