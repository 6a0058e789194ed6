package com.app.dream11.chat

import com.app.dream11.R

/** Reaction keys offered in chat, in display order, with their icons. */
val chatReactionMap: Map<String, Int> = linkedMapOf(
    "trophy" to R.drawable.ic_chat_reaction_trophy,
)
