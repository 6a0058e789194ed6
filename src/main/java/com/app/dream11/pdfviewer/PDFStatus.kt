package com.app.dream11.pdfviewer

/** Where a PDF download stands, as the viewer's presenter reports it. */
enum class PDFStatus {
    DOWNLOAD_IN_PROGRESS,
    DOWNLOAD_SUCCESS,
    DOWNLOAD_FAILED
}
