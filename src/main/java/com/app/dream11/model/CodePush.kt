/*
 * Holds a code push label and the app version it targets.
 */
package com.app.dream11.model

data class CodePush(
        val label: String?,
        val appVersion: String?,
)
