/*
 * Gives the GIF bottom sheet typed access to eight views of its inflated layout and to its
 * GifBottomSheetVM. The views are fixed once, in the constructor, and the model is set through a
 * subclass's setViewModel.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.app.dream11.chat.viewmodels.GifBottomSheetVM;
import com.app.dream11.ui.CustomEditTextView;
import com.app.dream11.ui.CustomTabLayout;
import com.giphy.sdk.ui.views.GiphyGridView;

/**
 * Data-binding base of GifBottomSheetBindingImpl: the views of its layout that the binding keeps, and the variables it binds.
 */
public abstract class GifBottomSheetBinding extends ViewDataBinding {
    public final CustomEditTextView searchInput;
    public final GiphyGridView giphyGridView;
    public final ImageView searchBackButton;
    public final ImageView closeButton;
    public final CoordinatorLayout rootLayout;
    public final LinearLayout searchLayout;
    public final CustomTabLayout tagTabLayout;
    /**
     * Typed as a plain View, so only generic View calls apply to it.
     */
    public final View searchDivider;

    @Bindable
    protected GifBottomSheetVM viewModel;

    /**
     * bindingComponent, root and localFieldCount go to ViewDataBinding unchanged, and each view
     * argument is stored in the field of the same name, in the order given.
     */
    protected GifBottomSheetBinding(Object bindingComponent, View root, int localFieldCount, CustomEditTextView searchInput, GiphyGridView giphyGridView, ImageView searchBackButton, ImageView closeButton, CoordinatorLayout rootLayout, LinearLayout searchLayout, CustomTabLayout tagTabLayout, View searchDivider) {
        super(bindingComponent, root, localFieldCount);
        this.searchInput = searchInput;
        this.giphyGridView = giphyGridView;
        this.searchBackButton = searchBackButton;
        this.closeButton = closeButton;
        this.rootLayout = rootLayout;
        this.searchLayout = searchLayout;
        this.tagTabLayout = tagTabLayout;
        this.searchDivider = searchDivider;
    }

    public abstract void setViewModel(GifBottomSheetVM value);

    public GifBottomSheetVM getViewModel() {
        // Reads the field only, so it returns null until viewModel is assigned.
        return viewModel;
    }
}
