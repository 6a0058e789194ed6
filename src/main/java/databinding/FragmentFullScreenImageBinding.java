package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import o.DimensionUtils;
import o.ImagePageVM;

/**
 * Binding of layout/fragment_full_screen_image: the toolbar, the image view and the texts around it. Its
 * one variable (id 53, the page model) is the full-screen image screen's page model; binding it loads the
 * model's image path into the image view and shows who shared it, when (subtitle) and the text sent with
 * it, each hidden when the model has none.
 */
public class FragmentFullScreenImageBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final ImageView image;
    public final TextView senderName;
    public final TextView subtitle;
    public final TextView message;
    private ImagePageVM pageVM;
    private boolean dirty = true;

    public FragmentFullScreenImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(com.app.dream11.R.id.toolbar);
        this.image = root.findViewById(com.app.dream11.R.id.full_screen_image);
        this.senderName = root.findViewById(com.app.dream11.R.id.full_screen_image_sender);
        this.subtitle = root.findViewById(com.app.dream11.R.id.full_screen_image_subtitle);
        this.message = root.findViewById(com.app.dream11.R.id.full_screen_image_message);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
        if (!dirty) return;
        dirty = false;
        String path = pageVM != null ? pageVM.getImagePath() : null;
        if (image != null && path != null && !path.isEmpty()) {
            DimensionUtils.loadImage(path, image.getContext(), image);
        }
        show(senderName, pageVM != null ? pageVM.getSenderName() : null);
        show(subtitle, pageVM != null ? pageVM.getSubtitle() : null);
        show(message, pageVM != null ? pageVM.getMessage() : null);
    }

    private static void show(TextView view, String text) {
        view.setText(text);
        view.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == 53 || variableId == com.app.dream11.BR.pageVM) {
            pageVM = (ImagePageVM) value;
            invalidateAll();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
