/*
 * Data-binding class for a user row: shows an item's avatar, title, subtitle and detail text, and
 * sends clicks on the row and the detail text to the item's listener. Changes are tracked in
 * mDirtyFlags, where bit 1 marks a new item and bit 2 a full rebind. setItem and invalidateAll set
 * bits and request a rebind, and executeBindings reads and clears the flags under the lock, then
 * updates views for the bits that were set. Click handlers read the current item at click time, so
 * replacing the item redirects clicks without reinstalling listeners.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.core.service.graphql.api.type.UserType;
import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class TransitionRes extends UserRowBinding implements OnClickCallback.Listener, InvokeCallback.Listener {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps two layout view ids to binding array slots 5 and 6 of the seven slots mapBindings
     * fills.
     */
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener avatarImageandroidViewViewOnClickListener;
    private final Function0<Unit> callback;
    private long mDirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(com.instabug.all.R.id.divider, 5);
        sparseIntArray.put(com.app.dream11.R.id.optionSubtitle, 6);
    }
    public TransitionRes(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TransitionRes(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root layout; slots 1 to 4 are the avatar and the three text views passed
        // on to the superclass fields.
        super(bindingComponent, root, 0, (CircularImageView) bindings[1], (D11TextView) bindings[3], (D11TextView) bindings[2], (D11TextView) bindings[4]);
        // Tags are cleared once mapBindings has used them to locate the views.
        this.avatarImage.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        // Both listeners are built with this binding and the ids 1 and 2, and are attached only
        // during a full rebind.
        this.avatarImageandroidViewViewOnClickListener = new OnClickCallback(this, 1);
        this.callback = new InvokeCallback(this, 2);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 2 rather than 3 still rebinds the item, because executeBindings tests item
            // changes with mask 3.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (53 == variableId) {
            setItem((UserRowItem) variable);
            return true;
        }
        return false;
    }
    public void setItem(UserRowItem item) {
        this.item = item;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        String subTitle;
        String imageUrl;
        UserType userType;
        String description;
        long flag;
        // Reading and clearing together under the lock means a concurrent setItem sets its bit
        // after the clear, so that change is bound in the next pass rather than lost.
        synchronized (this) {
            flag = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        UserRowItem item = this.item;
        String title = null;
        // Example: after invalidateAll the flag is 2, so 2 & 3 = 2 and both blocks run; after only
        // setItem it is 1, so the views update but listeners are not reattached.
        long itemDirty = flag & 3;
        if (itemDirty != 0 && item != null) {
            description = item.getDescription();
            userType = item.getUserType();
            subTitle = item.getSubtitle();
            title = item.getTitle();
            imageUrl = item.getImageUrl();
        } else {
            // A dirty but null item leaves every value null, and those nulls are passed straight
            // to the image loader and text adapters.
            description = null;
            userType = null;
            subTitle = null;
            imageUrl = null;
        }
        if (itemDirty != 0) {
            ImageLoader.loadImage(this.avatarImage, imageUrl, AppCompatResources.getDrawable(this.avatarImage
                            .getContext(), in.picksgame.R.drawable.ic_one_to_one_default_profile), AppCompatResources.getDrawable(this.avatarImage
                            .getContext(), in.picksgame.R.drawable.ic_one_to_one_default_profile),
                    false, null, null, null);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.subtitleText, subTitle);
            // The detail text is built from the user type and the description, along with a
            // dimension read from resources and boxed as a Float.
            BindingAdapters.bindItem(this.detailText, userType, description,
             Float.valueOf(this.detailText.getResources().getDimension(2131165349)));
        }
        if ((flag & 2) != 0) {
            this.rootLayout.setOnClickListener(this.avatarImageandroidViewViewOnClickListener);
            BindingAdapters.setClickListener(this.detailText, this.callback);
        }
    }
    @Override
    public final void onCallbackClick(int sourceId, View view) {
        // Ignores sourceId and view, and does nothing when no item or no listener is set.
        UserRowItem item2 = this.item;
        if (item2 != null) {
            UserRowListener listener = item2.getListener();
            if (listener != null) {
                listener.onClick(item2);
            }
        }
    }
    @Override
    public final Unit onCallback() {
        // Same null checks as onCallbackClick, but calls the listener's onCallback instead.
        UserRowItem item = this.item;
        if (item != null) {
            UserRowListener listener = item.getListener();
            if (listener != null) {
                listener.onCallback(item);
            }
        }
        return null;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
