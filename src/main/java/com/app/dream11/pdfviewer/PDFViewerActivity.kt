package com.app.dream11.pdfviewer

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.app.dream11.R
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.model.FlowState

/**
 * Hosts the PDF viewer under a toolbar that shows its title: the flow state it was started with
 * (url, title, screen name under the keys below) is handed to PdfViewerFragment.
 */
class PDFViewerActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setChildsContent(R.layout.activity_pdf_viewer)
        setToolbar(findViewById<Toolbar>(R.id.toolbar))
        if (savedInstanceState == null) {
            val fragment = PdfViewerFragment()
            fragment.flowState = intent.getSerializableExtra(FLOW_STATE_KEY) as? FlowState
            supportFragmentManager.beginTransaction().replace(R.id.content_frame, fragment).commit()
        }
    }

    companion object {
        const val FLOW_STATE_KEY = "flowState"
        const val PDF_URL_KEY = "pdfUrl"
        const val SCREEN_NAME_KEY = "screenName"
        const val TITLE_KEY = "title"
    }
}
