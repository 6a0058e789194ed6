/*
 * Base for a data-binding class of a zoomable page view: it holds the page indicator, zoom view
 * and progress bar, plus the PdfViewModelState variable, whose setter the subclass implements.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.app.dream11.pdfviewer.ZoomView;

/**
 * Data-binding base of ZoomBinding: the views of its layout that the binding keeps, and the variables it binds.
 */
public abstract class ZoomBindingBase extends ViewDataBinding {
    public final LinearLayout pageIndicator;
    public final ZoomView zoomView;
    public final ProgressBar progressBar;

    @Bindable
    protected PdfViewModelState viewModelState;

    protected ZoomBindingBase(Object bindingComponent, View root, int localFieldCount, LinearLayout pageIndicator, ZoomView zoomView, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.pageIndicator = pageIndicator;
        this.zoomView = zoomView;
        this.progressBar = progressBar;
    }

    public abstract void setViewModelState(PdfViewModelState value);

    public PdfViewModelState getViewModelState() {
        return viewModelState;
    }
}
