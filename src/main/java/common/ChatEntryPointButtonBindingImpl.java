/*
 * Binds a reply-to-message view model onto a row made of a sender name, message text, an image and
 * a GIF view, all inside a flexbox root. A setter or invalidateAll marks dirty bits under the
 * object lock and asks for a rebind. executeBindings later takes and clears those bits, reads
 * every value from the view model once, and writes all views in one pass. A null view model still
 * goes through that pass and hides the root.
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

public class ChatEntryPointButtonBindingImpl extends ChatEntryPointButtonBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 is set by setVm and bit 0x2 by invalidateAll. Either bit, tested through mask 0x3,
     * makes executeBindings rewrite every view. The field is only read or written while holding
     * this object's lock.
     */
    private long mDirtyFlags;
    private final FlexboxLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // view id without a binding expression, mapped to its index in the bound views array
        sViewsWithIds.put(2131363179, 5);
    }

    public ChatEntryPointButtonBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        // mapBindings fills a 6-slot array. Slot 0 is the root, slots 1 to 4 go to the superclass
        // view fields, and slot 5 is the id-only view listed in sViewsWithIds.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, ChatEntryPointButtonBindingImpl.sIncludes, ChatEntryPointButtonBindingImpl.sViewsWithIds));
    }

    private ChatEntryPointButtonBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, 0, (Dream11GPHMediaView)array[4], (ImageView)array[3], (CustomTextView)array[2], (CustomTextView)array[1]);
        this.mDirtyFlags = -1L;
        // Clears the tag that mapBindings used to find this view, so the view is not matched again
        // as a binding target.
        this.gifView.setTag(null);
        this.imageView.setTag(null);
        (this.mboundView0 = (FlexboxLayout)array[0]).setTag(null);
        this.tvMessage.setTag(null);
        this.tvSenderName.setTag(null);
        // Ties this binding to the root view so it can later be looked up from that view.
        this.setRootTag(view);
        // Marks everything dirty, so the first frame is bound even before any view model is set.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        // The bits are copied and cleared under the lock. A setVm call that arrives during binding
        // then sets fresh bits and starts another pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ReplyToMessageVM vm = this.vm;
        String senderName = null;
        String gifMediaId = null;
        boolean shouldShowGif = false;
        String filePath = null;
        boolean hasImage = false;
        String messageText = null;
        final long n = mDirtyFlags & 0x3L;
        boolean b;
        IMessageViewTouchListener viewLongPressListener;
        int maxWidth;
        String string;
        int colorFromResource;
        if (n != 0L) {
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
                // With no view model, the listener and reply stay null and hasImage stays false.
                // The text then gets the second dimension as its width cap, the sender gets the
                // second string and color, and the root is hidden.
                replyToMessage = null;
                viewLongPressListener = null;
            }
            if (n != 0L) {
                if (hasImage) {
                    mDirtyFlags |= 0x80L;
                }
                else {
                    mDirtyFlags |= 0x40L;
                }
            }
            b = (vm != null);
            float n2;
            // The text width cap depends on whether an image is shown. The float dimension is
            // truncated at the int cast below, for example 240.75 px becomes 240.
            if (hasImage) {
                n2 = this.tvMessage.getResources().getDimension(2131165885);
            }
            else {
                n2 = this.tvMessage.getResources().getDimension(2131165291);
            }
            boolean supportedReplyMessage = false;
            // A null reply leaves supportedReplyMessage false and gifMediaId null, so the GIF view
            // gets a null media id.
            if (replyToMessage != null) {
                supportedReplyMessage = replyToMessage.isSupportedReplyMessage();
                gifMediaId = replyToMessage.getMediaId();
            }
            if ((mDirtyFlags & 0x3L) != 0x0L) {
                if (supportedReplyMessage) {
                    mDirtyFlags |= 0x8L;
                    mDirtyFlags |= 0x20L;
                }
                else {
                    mDirtyFlags |= 0x4L;
                    mDirtyFlags |= 0x10L;
                }
            }
            maxWidth = (int)n2;
            // One flag picks both the typeface string and the text color of the sender name, so
            // the two always change together.
            if (supportedReplyMessage) {
                string = this.tvSenderName.getResources().getString(2131886101);
            }
            else {
                string = this.tvSenderName.getResources().getString(2131886094);
            }
            if (supportedReplyMessage) {
                colorFromResource = getColorFromResource(this.tvSenderName, 2131099875);
            }
            else {
                colorFromResource = getColorFromResource(this.tvSenderName, 2131099870);
            }
        }
        else {
            b = false;
            viewLongPressListener = null;
            maxWidth = 0;
            colorFromResource = 0;
            string = null;
        }
        // All views are written in one block, whichever input changed. The image gets an 8 dp
        // corner value that is converted to pixels and truncated to int.
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            BindingUtils.setVisible(this.gifView, shouldShowGif);
            BindingUtils.setGifMedia(this.gifView, gifMediaId, null, null);
            BindingUtils.setVisible(this.imageView, hasImage);
            o.ImageLoader.loadWithTransform(this.imageView, filePath, null, null, (int)AppUtils.dpToPx(this.getRoot().getContext(), 8.0f));
            // The whole row is visible only while a view model is bound.
            BindingUtils.setVisible(this.mboundView0, b);
            BindingUtils.setClickListener(this.mboundView0, viewLongPressListener);
            this.tvMessage.setMaxWidth(maxWidth);
            TextViewBindingAdapter.setText(this.tvMessage, messageText);
            TextViewBindingAdapter.setText(this.tvSenderName, senderName);
            this.tvSenderName.setTextColor(colorFromResource);
            CustomTextView.setTypeface(this.tvSenderName, string);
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
            // This assigns 2 instead of OR-ing it in, which drops a pending 0x1. Bit 0x2 alone
            // still passes mask 0x3, so the full rebind still happens.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // The superclass was given 0 observed fields. Changes made inside the view model therefore
        // show up only after setVm or invalidateAll.
        return false;
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Only variable id 67 is accepted. Returning false for any other id tells the caller this
        // layout has no such variable.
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
            // The bit is OR-ed in so a pending invalidateAll bit is kept. After that, observers
            // are notified and a rebind is scheduled.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(67);
        super.requestRebind();
    }
}
