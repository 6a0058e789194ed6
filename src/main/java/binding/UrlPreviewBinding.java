/*
 * Binds a link preview view model into one image and two text views, and sends touch gestures on
 * the root view back to that model. The constructor maps the four views, clears their tags,
 * installs the gesture listener and calls invalidateAll, so the first pass binds whatever model is
 * set, or nulls. setUrlPreviewVm, or setVariable with id 90, stores the model, marks it dirty and
 * requests a rebind. executeBindings reads the model's getters once and observes no fields, so a
 * change inside the model shows only after the model is set again or invalidateAll runs.
 */
package binding;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.chat.viewmodels.UrlPreviewVM;
import com.app.dream11.ui.CustomTextView;

import o.ChatBindingAdapters;
import o.ImageLoader;

/**
 * Binding of layout/layout_url_preview_chat_message_other: the link preview inside another user's chat
 * message (BrIds: urlPreviewVM 90): the page's image (when it has one), title and description; a
 * tap opens the link, a long press or double tap goes to the message.
 */
public class UrlPreviewBinding extends ViewDataBinding {
    public final ImageView previewImage;
    public final CustomTextView titleText;
    public final CustomTextView descriptionText;
    private UrlPreviewVM urlPreviewVm;

    /**
     * Starts at -1 so every bit counts as pending until the first executeBindings. The setter adds
     * bit 0x1 and invalidateAll sets 2.
     */
    private long mDirtyFlags = -1L;

    public UrlPreviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private UrlPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.previewImage = (ImageView) bindings[1];
        this.titleText = (CustomTextView) bindings[2];
        this.descriptionText = (CustomTextView) bindings[3];
        // The loop clears the tags of all four mapped entries, including index 0, which no field
        // keeps.
        for (int i = 0; i < 4; i++) ((View) bindings[i]).setTag(null);
        setRootTag(root);
        // Each gesture reads urlPreviewVm when it happens, not when the listener is built, so a
        // model set later still receives it. With no model the gesture is dropped.
        ChatBindingAdapters.setLongPressListener(root, new IMessageViewTouchListener() {
            @Override
            public void onMessageDoubleTapped(MotionEvent event) {
                if (urlPreviewVm != null) urlPreviewVm.onPreviewDoubleTapped(event);
            }

            @Override
            public void onMessageLongPressed(MotionEvent event) {
                if (urlPreviewVm != null) urlPreviewVm.onPreviewLongClicked(event);
            }

            @Override
            public void onMessageSingleClicked(MotionEvent event) {
                if (urlPreviewVm != null) urlPreviewVm.onPreviewClicked();
            }
        });
        invalidateAll();
    }

    public void setUrlPreviewVm(UrlPreviewVM urlPreviewVm) {
        this.urlPreviewVm = urlPreviewVm;
        // Shares this lock with executeBindings, invalidateAll and hasPendingBindings, so a reset
        // made there cannot lose this bit.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Reads the field once so all views in this pass are bound from the same model, even if a
        // new one is set meanwhile.
        UrlPreviewVM vm = urlPreviewVm;
        // With no model the image is hidden, the loader gets a null URL and both texts are set to
        // null.
        ChatBindingAdapters.setVisible(previewImage, vm != null && vm.getHasImage());
        ImageLoader.setImageWithTracking(previewImage, vm != null ? vm.getImageUrl() : null, null, null, false, null, null, null);
        TextViewBindingAdapter.setText(titleText, vm != null ? vm.getTitle() : null);
        TextViewBindingAdapter.setText(descriptionText, vm != null ? vm.getDescription() : null);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (90 == variableId) {
            setUrlPreviewVm((UrlPreviewVM) value);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
