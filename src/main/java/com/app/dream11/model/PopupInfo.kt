/*
 * Serializable popup payload whose equality and hash compare the message array by its contents
 * rather than by array identity.
 */
package com.app.dream11.model

import java.io.Serializable

data class PopupInfo(
    val name: String,
    val message: Array<String>,
) : Serializable {

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is PopupInfo -> false
        name != other.name -> false
        !message.contentEquals(other.message) -> false
        else -> true
    }

    override fun hashCode(): Int {
        // Combines the name hash with the message content hash, so it stays consistent with
        // equals.
        return 31 * name.hashCode() + message.contentHashCode()
    }
}
