/*
 * Serializable record of one artifact, with fixed identity fields and a mutable storage path and
 * download and install flags.
 */
package com.app.dream11.dream11

import java.io.Serializable

data class ArtifactMetaDataImpl constructor(
    override val artifactName: String,
    override val appVersion: String,
    override val platformArchitecture: PlatformArchitecture,
    override val artifactType: ArtifactType,
    override var storagePath: String,
    override var isDownloaded: Boolean = false,
    override var isInstalled: Boolean = false
) : ArtifactMetaData, Serializable
