/*
 * Base data-binding class for a layout that holds a shimmer frame; it exposes that frame view and
 * a bindable Boolean flag for layout expressions.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerFrameBinding extends ViewDataBinding {
    @Bindable
    protected Boolean bindingFlag;
    public final ShimmerFrameLayout shimmerLayout;

    protected ShimmerFrameBinding(Object obj, View view, int i, ShimmerFrameLayout shimmerFrameLayout) {
        super(obj, view, i);
        this.shimmerLayout = shimmerFrameLayout;
    }
}
