package o;

import android.view.View;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import com.app.dream11.core.service.graphql.api.MyPromotionsQuery;
import com.app.dream11.offer.OfferVm;

/**
 * Data-binding base of OfferBannerBindingImpl: the views of its layout that the binding keeps, and the variables it binds.
 */
public abstract class OfferBannerBinding extends ViewDataBinding {
    public final CardView cardView;
    protected OfferVm offerVm;
    protected OfferVm.BannerClickListener bannerClickListener;
    protected Integer position;
    protected MyPromotionsQuery.PromotionFeedBanner promotionBanner;

    protected OfferBannerBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
    }
}
