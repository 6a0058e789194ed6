package com.app.dream11.dream11

/**
 * What the app records about a downloaded artifact: what it is, for which app version and ABI,
 * where it is stored and how far it got.
 */
interface ArtifactMetaData {
    val artifactName: String
    val appVersion: String
    val platformArchitecture: PlatformArchitecture
    val artifactType: ArtifactType
    var storagePath: String
    var isDownloaded: Boolean
    var isInstalled: Boolean
}
