package com.app.dream11.chat.models

/** Content of a templated admin message (title, subtitle, button, icon and template type). */
data class AdminMessageTemplate(
    val title: String?,
    val subtitle: String?,
    val cta: AdminMessageCTA?,
    val icon: String?,
    val type: String?,
)
