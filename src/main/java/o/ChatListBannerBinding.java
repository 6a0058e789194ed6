/*
 * Binds a ChatListBannerVM to a promotion view inside a frame layout, tracking what needs
 * rebinding with bits in mDirtyFlags. Bit 1 marks a new or changed view model, bit 2 a change in
 * its promotion-visibility field, and bit 4 a full invalidation. setViewModel and the field-change
 * callbacks set bits and ask for a rebind. executeBindings takes and clears the bits under the
 * lock and updates only the view properties those bits cover.
 */
package o;

import android.util.Pair;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.chatlist.ChatListBannerVM;
import com.app.dream11.offer.MyPromotionView;

import common.BindingUtils;
import common.FlowOperationListener;
import io.reactivex.subjects.BehaviorSubject;

public class ChatListBannerBinding
        extends ChatListBannerBaseBinding {
    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = null;
    private long mDirtyFlags = -1L;

    public ChatListBannerBinding(DataBindingComponent bindingComponent, View root) {
        // Maps the two views of the layout: index 0 is the root frame and index 1 the promotion
        // view handed to the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
    }

    private ChatListBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (MyPromotionView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        promotionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 4, which on the next pass still refreshes the view-model properties
            // because they are checked with mask 5 (bits 1 and 4).
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 53 is the only one accepted; any other id returns false so the caller knows
        // it was not set.
        if (53 == variableId) {
            setViewModel((ChatListBannerVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ChatListBannerVM viewModel) {
        // Registers the view model as observed field 0, so its change notices come back through
        // onFieldChange.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel(fieldId);
            case 1:
                return onChangePromotionVisibility(fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(int fieldId) {
        // Only a change reported with field id 0 marks the binding dirty; changes to any other
        // property id are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePromotionVisibility(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        String senseSource = null;
        MyPromotionView.Instrument promotionListener = null;
        FlowOperationListener senseListener = null;
        long senseScrollDuration = 0;
        ChatListBannerVM viewModel = this.mViewModel;
        BehaviorSubject<Pair<Boolean, PromotionArguments>> fetchpromo = null;
        Boolean isVisible = null;
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Keeps the three known bits. Example: a visibility change alone leaves 2, so only
        // visibility is rebound; a new view model leaves 1, which rebinds listeners and visibility
        // but not the enabled flag.
        dirtyFlags = dirtyFlags & 7;
        if (dirtyFlags != 0L) {
            if ((dirtyFlags & 5L) != 0) {
                if (viewModel != null) {
                    senseScrollDuration = viewModel.getScrollDuration();
                    promotionListener = viewModel.getPromotionListener();
                    senseListener = viewModel.getListener();
                    senseSource = viewModel.getSource();
                    fetchpromo = viewModel.getFetchPromotions();
                }
            }
            ObservableField<Boolean> promotionVisibility = null;
            if (viewModel != null) {
                promotionVisibility = viewModel.getPromotionVisibility();
            }
            // Re-registers the visibility field as observed field 1 on every pass, so a view model
            // that returns a different field moves the listener to it; a null field drops the
            // registration.
            updateRegistration(1, promotionVisibility);
            if (promotionVisibility != null) {
                isVisible = promotionVisibility.get();
            }
        }
        if (dirtyFlags != 0) {
            BindingUtils.setVisible(this.promotionView, isVisible);
        }
        // With no view model these setters receive null listeners, source and promotions, and a
        // scroll duration of 0.
        if ((dirtyFlags & 5L) != 0) {
            ChatBindingAdapters.setPromotionListener(this.promotionView, promotionListener);
            ChatBindingAdapters.setFetchPromotions(this.promotionView, fetchpromo);
            ChatBindingAdapters.setSource(this.promotionView, senseSource);
            ChatBindingAdapters.setListener(this.promotionView, senseListener, senseScrollDuration);
        }
        // Enabling the promotion runs only on a full invalidation, such as the first pass after
        // construction.
        if ((dirtyFlags & 4) != 0) {
            ChatBindingAdapters.setPromotionEnabled(this.promotionView, Boolean.valueOf(true));
        }
    }
}
