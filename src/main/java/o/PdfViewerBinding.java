/*
 * Data-binding base for a PDF viewer layout. It keeps final references to the container, zoom view
 * and progress bar handed in by the generated subclass, plus a bindable model field that the
 * subclass fills.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.app.dream11.pdfviewer.ZoomView;

public abstract class PdfViewerBinding extends androidx.databinding.ViewDataBinding {
    @androidx.databinding.Bindable
    protected PdfViewModelState model;
    public final LinearLayout container;
    public final ZoomView zoomView;
    public final ProgressBar progressBar;

    protected PdfViewerBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container,
                               ZoomView zoomView, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.zoomView = zoomView;
        this.progressBar = progressBar;
    }
}
