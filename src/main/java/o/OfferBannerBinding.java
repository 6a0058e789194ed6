package o;

import android.view.View;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base of OfferBannerBindingImpl: the views of its layout that the binding keeps, and the variables it binds.
 */
public abstract class OfferBannerBinding extends ViewDataBinding {
    public final CardView cardView;

    protected OfferBannerBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
    }
}
