package o;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the password panel (passwordLayout) of the web-view screen, found below the screen's root.
 */
public final class PasswordBinding implements ViewBinding {
    private final View rootView;
    public final LinearLayout passwordLayout;

    private PasswordBinding(View rootView, LinearLayout passwordLayout) {
        this.rootView = rootView;
        this.passwordLayout = passwordLayout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** Fails with the missing view's resource name instead of binding a partial layout. */
    public static PasswordBinding bind(View rootView) {
        int id = R.id.passwordLayout;
        LinearLayout panel = ViewBindings.findChildViewById(rootView, id);
        if (panel == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        return new PasswordBinding(rootView, panel);
    }
}
