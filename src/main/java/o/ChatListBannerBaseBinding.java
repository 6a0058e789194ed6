package o;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.app.dream11.chat.chatlist.ChatListBannerVM;
import com.app.dream11.offer.MyPromotionView;

/**
 * Data-binding base of ChatListBannerBinding: the views of its layout that the binding keeps, and the variables it binds.
 */
public abstract class ChatListBannerBaseBinding extends ViewDataBinding {
    public final MyPromotionView promotionView;

    @Bindable
    protected ChatListBannerVM mViewModel;

    protected ChatListBannerBaseBinding(Object bindingComponent, View root, int localFieldCount, MyPromotionView promotionView) {
        super(bindingComponent, root, localFieldCount);
        this.promotionView = promotionView;
    }

    public abstract void setViewModel(ChatListBannerVM value);

    public ChatListBannerVM getViewModel() {
        return mViewModel;
    }
}
