package com.garmeza.feature.downloader

/**
 * Stages of a file download as its listener sees them.
 */
enum class DownloadState {
    START,
    PROGRESS,
    COMPLETE,
    ERROR,
    CANCEL
}
