/*
 * Passes every touch on a view to the PDF viewer fragment's static handler.
 */
package o;

import android.view.MotionEvent;
import android.view.View;

import com.app.dream11.pdfviewer.PdfViewerFragment;

public final class PdfTouchListener implements View.OnTouchListener {
    public final PdfViewerFragment fragment;

    public PdfTouchListener(PdfViewerFragment pdfViewerFragment) {
        fragment = pdfViewerFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The handler's result is returned as-is, and under Android's rules true consumes the
        // touch.
        return PdfViewerFragment.onPdfTouched(fragment);
    }
}
