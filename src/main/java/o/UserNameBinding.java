package o;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the user-name panel (userNameLayout) of the web-view screen, found below the screen's root.
 */
public final class UserNameBinding implements ViewBinding {
    private final View rootView;
    public final LinearLayout userNameLayout;

    private UserNameBinding(View rootView, LinearLayout userNameLayout) {
        this.rootView = rootView;
        this.userNameLayout = userNameLayout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** Fails with the missing view's resource name instead of binding a partial layout. */
    public static UserNameBinding bind(View rootView) {
        int id = R.id.userNameLayout;
        LinearLayout panel = ViewBindings.findChildViewById(rootView, id);
        if (panel == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        return new UserNameBinding(rootView, panel);
    }
}
