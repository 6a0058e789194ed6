/*
 * Binds a reply-to-message view model onto a flexbox row holding a sender name, message text, an
 * image and a GIF view. setVm and invalidateAll record dirty bits under the object lock and
 * request a rebind. executeBindings then snapshots and clears those bits, pulls every value from
 * the view model, derives the width cap, typeface and color, and writes all views in one block.
 * When the view model is null, the row is hidden.
 */
package common;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.models.ReplyMessage;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.chat.viewmodels.ReplyToMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.Dream11GPHMediaView;
import com.google.android.flexbox.FlexboxLayout;

public class ReplyMessageBindingImpl extends ReplyMessageBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 is set by setVm and bit 0x2 by invalidateAll. Mask 0x3 checks for either one, and
     * all access holds this object's lock.
     */
    private long mDirtyFlags;
    private final FlexboxLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // view id without a binding expression, mapped to its index in the bound views array
        sViewsWithIds.put(2131363179, 5);
    }

    public ReplyMessageBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        // Six slots are mapped: the root at 0, the four views at 1 to 4 handed to the superclass,
        // and the id-only view at 5.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, ReplyMessageBindingImpl.sIncludes, ReplyMessageBindingImpl.sViewsWithIds));
    }

    private ReplyMessageBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, 0, (Dream11GPHMediaView)array[4], (ImageView)array[3], (CustomTextView)array[2], (CustomTextView)array[1]);
        this.mDirtyFlags = -1L;
        // Removes the lookup tag left for mapBindings so the view is not bound twice.
        this.gifView.setTag(null);
        this.imageView.setTag(null);
        (this.mboundView0 = (FlexboxLayout)array[0]).setTag(null);
        this.tvMessage.setTag(null);
        this.tvSenderName.setTag(null);
        this.setRootTag(view);
        // Registers the binding on its root and forces a full first bind.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setVm call arriving mid-bind leaves new
            // bits set and triggers another pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ReplyToMessageVM vm = this.vm;
        // The sender color starts at 0 and gets its real value only on the dirty path. The views
        // are written only on that same path.
        int n = 0;
        String senderName = null;
        String gifMediaId = null;
        boolean shouldShowGif = false;
        String filePath = null;
        boolean hasImage = false;
        String messageText = null;
        long n2 = mDirtyFlags & 0x3L;
        boolean b;
        IMessageViewTouchListener viewLongPressListener;
        int maxWidth;
        String s;
        if (n2 != 0L) {
            ReplyMessage replyToMessage;
            if (vm != null) {
                senderName = vm.getSenderName();
                shouldShowGif = vm.getShouldShowGif();
                viewLongPressListener = vm.getViewLongPressListener();
                filePath = vm.getFilePath();
                hasImage = vm.getHasImage();
                replyToMessage = vm.getReplyToMessage();
                messageText = vm.getMessageText();
            }
            else {
                // With no view model, hasImage stays false and the reply stays null. The row
                // therefore gets the second width, string and color, and is hidden.
                replyToMessage = null;
                viewLongPressListener = null;
            }
            if (n2 != 0L) {
                if (hasImage) {
                    mDirtyFlags |= 0x80L;
                }
                else {
                    mDirtyFlags |= 0x40L;
                }
            }
            b = (vm != null);
            float n3;
            // The image flag picks the message width cap. The float is truncated at the int cast,
            // so 180.5 px becomes 180.
            if (hasImage) {
                n3 = this.tvMessage.getResources().getDimension(2131165885);
            }
            else {
                n3 = this.tvMessage.getResources().getDimension(2131165291);
            }
            boolean supportedReplyMessage = false;
            // When the reply is null, the GIF media id stays null and the reply counts as
            // unsupported.
            if (replyToMessage != null) {
                supportedReplyMessage = replyToMessage.isSupportedReplyMessage();
                gifMediaId = replyToMessage.getMediaId();
            }
            n2 = (mDirtyFlags & 0x3L);
            if (n2 != 0L) {
                final long n4 = 32L;
                long n5;
                if (supportedReplyMessage) {
                    n5 = 8L;
                }
                else {
                    n5 = 4L;
                }
                mDirtyFlags |= n5;
                if (supportedReplyMessage) {
                    n5 = n4;
                }
                else {
                    n5 = 16L;
                }
                mDirtyFlags |= n5;
            }
            maxWidth = (int)n3;
            int colorFromResource;
            // Whether the reply is supported decides both the sender color and the typeface
            // string, so they always switch as a pair.
            if (supportedReplyMessage) {
                colorFromResource = getColorFromResource(this.tvSenderName, 2131099879);
            }
            else {
                colorFromResource = getColorFromResource(this.tvSenderName, 2131099871);
            }
            if (supportedReplyMessage) {
                s = this.tvSenderName.getResources().getString(2131886101);
            }
            else {
                s = this.tvSenderName.getResources().getString(2131886094);
            }
            n = colorFromResource;
        }
        else {
            b = false;
            viewLongPressListener = null;
            maxWidth = 0;
            s = null;
        }
        // All views are written together on every dirty pass. The image gets an 8 dp corner value
        // converted to pixels and cast to int.
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            BindingUtils.setVisible(this.gifView, shouldShowGif);
            BindingUtils.setGifMedia(this.gifView, gifMediaId, null, null);
            BindingUtils.setVisible(this.imageView, hasImage);
            o.ImageLoader.loadWithTransform(this.imageView, filePath, null, null, (int)AppUtils.dpToPx(this.getRoot().getContext(), 8.0f));
            // The row is visible only while a view model is set, and its touch listener comes from
            // that model.
            BindingUtils.setVisible(this.mboundView0, b);
            BindingUtils.setClickListener(this.mboundView0, viewLongPressListener);
            this.tvMessage.setMaxWidth(maxWidth);
            TextViewBindingAdapter.setText(this.tvMessage, messageText);
            TextViewBindingAdapter.setText(this.tvSenderName, senderName);
            this.tvSenderName.setTextColor(n);
            CustomTextView.setTypeface(this.tvSenderName, s);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 discards a pending 0x1, but 2 still passes mask 0x3, so nothing is
            // skipped.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // The superclass was given 0 observed fields, so edits inside the view model do not rebind
        // by themselves.
        return false;
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Only variable id 67 reaches setVm. Returning false for any other id tells the caller the
        // variable is not part of this layout.
        if (67 == n) {
            this.setVm((ReplyToMessageVM)o);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(final ReplyToMessageVM vm) {
        this.vm = vm;
        synchronized (this) {
            // OR-ing keeps any pending invalidateAll bit. Observers are then notified before the
            // rebind is scheduled.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(67);
        super.requestRebind();
    }
}
