package com.app.dream11.model

/** The app's init answer from the server (init/v3). */
data class AppInit(
    val firebaseCacheInterval: Long = 0,
    val versionUpdateModel: VersionUpdateModel? = null
)
