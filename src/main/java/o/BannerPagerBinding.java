/*
 * Declares the generated binding's views (the Lottie animation, the previous-banner button and the
 * pager) and its bindable banner model. getBannerModel only reads the protected field; assigning
 * it is left to the subclass's setBannerModel.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.app.dream11.ui.lottieview.Dream11LottieAnimationView;

/**
 * Data-binding base of BannerPagerBindingImpl: the views of its layout that the binding keeps, and the variables it binds.
 */
public abstract class BannerPagerBinding extends ViewDataBinding {
    public final Dream11LottieAnimationView animationView;
    public final ImageView ivBannerPreviousButton;
    public final ViewPager viewPager;

    @Bindable
    protected BannerPagerModel bannerModel;

    /**
     * localFieldCount is passed unchanged to ViewDataBinding, which uses it to size its tracking
     * of observed fields; the three views are only stored.
     */
    protected BannerPagerBinding(Object bindingComponent, View root, int localFieldCount, Dream11LottieAnimationView animationView, ImageView ivBannerPreviousButton, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.animationView = animationView;
        this.ivBannerPreviousButton = ivBannerPreviousButton;
        this.viewPager = viewPager;
    }

    public abstract void setBannerModel(BannerPagerModel value);

    public BannerPagerModel getBannerModel() {
        return bannerModel;
    }
}
