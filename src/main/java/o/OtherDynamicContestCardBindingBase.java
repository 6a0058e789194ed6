/*
 * Layout expressions read the bound ChatMessageVM through getViewModel, and a data-binding
 * subclass fills the protected field when its setViewModel runs. The subclass passes the three
 * views to the constructor once, and they stay fixed for the binding's life.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Data-binding base of ChatMessageBindingImpl (another member's dynamic contest card,
 * adapter_chat_other_dynamic_contest_card): the views of its layout that the binding keeps, and
 * the variables it binds.
 */
public abstract class OtherDynamicContestCardBindingBase extends ViewDataBinding {
    public final LinearLayout contestCardContainer;
    public final CircularImageView profileImage;
    public final CustomTextView senderNameText;

    @Bindable
    protected ChatMessageVM viewModel;

    /**
     * localFieldCount goes unchanged to ViewDataBinding, which sizes the observers it keeps for
     * this binding from it.
     */
    protected OtherDynamicContestCardBindingBase(Object bindingComponent, View root, int localFieldCount,
                                                 LinearLayout contestCardContainer, CircularImageView profileImage,
                                                 CustomTextView senderNameText) {
        super(bindingComponent, root, localFieldCount);
        this.contestCardContainer = contestCardContainer;
        this.profileImage = profileImage;
        this.senderNameText = senderNameText;
    }

    public abstract void setViewModel(ChatMessageVM value);

    public ChatMessageVM getViewModel() {
        return viewModel;
    }
}
