package com.app.dream11.model

/** The app-update part of the init answer: whether a newer build exists, whether it must be taken, and where. */
data class VersionUpdateModel(
    val isUpdateAvailable: Boolean = false,
    val isForceUpdate: Boolean = false,
    val latestVersion: String? = null,
    val latestVersionCode: Int = 0,
    val url: String? = null,
    val title: String? = null,
    val message: String? = null
)
