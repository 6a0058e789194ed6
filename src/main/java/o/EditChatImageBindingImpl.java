package o;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.EditChatImageVM;
import com.app.dream11.ui.CustomEditTextView;
import com.garmeza.design.textview.D11TextView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Binding of the chat image edit screen (fragment_edit_chat_image): shows the picked image, the
 * caption (typed text goes back to the view model) and the title, and sends the send, close and
 * rotate taps to the view model.
 */
public class EditChatImageBindingImpl extends EditChatImageBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    private long dirtyFlags = -1;
    private String shownPath;

    public EditChatImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEWS_WITH_IDS));
    }

    private EditChatImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ImageView) bindings[1], (CustomEditTextView) bindings[2],
                (ImageView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5], (D11TextView) bindings[6]);
        for (int i = 1; i < 7; i++) ((View) bindings[i]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 53) return false;
        updateRegistration(0, (EditChatImageVM) variable);
        viewModel = (EditChatImageVM) variable;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) return false;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        if ((flags & 2) != 0) {
            // Two-way: what is typed in the caption field becomes the view model's typedMessage, so
            // a rebind (any of its setters notifies) keeps the edited caption.
            TextViewBindingAdapter.setTextWatcher(messageInput, null, null, null, () -> {
                if (viewModel != null) viewModel.setTypedMessage(TextViewBindingAdapter.getTextString(messageInput));
            });
        }
        final EditChatImageVM vm = viewModel;
        if (vm == null) return;
        if (!vm.getImagePath().equals(shownPath)) {
            shownPath = vm.getImagePath();
            attachImage.setImageBitmap(shownPath.isEmpty() ? null : decode(shownPath));
        }
        if (!vm.getTypedMessage().contentEquals(messageInput.getText() == null ? "" : messageInput.getText())) {
            messageInput.setText(vm.getTypedMessage());
        }
        title.setText(vm.getTitle());
        sendImage.setEnabled(vm.isSendEnabled());
        sendImage.setOnClickListener(v -> vm.onSendClick());
        closeImage.setOnClickListener(v -> vm.onCancelClick());
        cameraImage.setOnClickListener(v -> vm.onRotateClick());
    }

    /** The picked picture: a file path, or the URI a picker gives (file:// or content://), read through the content resolver. */
    private Bitmap decode(String path) {
        if (!path.contains("://")) return BitmapFactory.decodeFile(path);
        try (InputStream in = attachImage.getContext().getContentResolver().openInputStream(Uri.parse(path))) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
