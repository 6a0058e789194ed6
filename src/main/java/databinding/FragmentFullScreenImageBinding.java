package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import o.DimensionUtils;

/**
 * Binding of layout/fragment_full_screen_image: the toolbar and the image view. Its one variable
 * (id 53, the page model) is the full-screen image screen's page model; binding it loads the
 * model's image path into the image view.
 */
public class FragmentFullScreenImageBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final ImageView image;
    private Object pageVM;
    private boolean dirty = true;

    public FragmentFullScreenImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(com.app.dream11.R.id.toolbar);
        this.image = root.findViewById(com.app.dream11.R.id.full_screen_image);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
        if (!dirty) return;
        dirty = false;
        String path = imagePathOf(pageVM);
        if (image != null && path != null && !path.isEmpty()) {
            DimensionUtils.loadImage(path, image.getContext(), image);
        }
    }

    /** The page model's image path, read through its getImagePath(); null if it has none. */
    private static String imagePathOf(Object vm) {
        if (vm == null) return null;
        try {
            Object value = vm.getClass().getMethod("getImagePath").invoke(vm);
            return value == null ? null : value.toString();
        } catch (ReflectiveOperationException e) {
            return null;
        }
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
            pageVM = value;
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
