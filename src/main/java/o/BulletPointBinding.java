/*
 * Holds the views of one consent bullet row. inflate creates the layout and passes it to bind,
 * which looks up the text and symbol views and builds the binding, or throws if either view is
 * missing.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds view_consent_bullet_pointers: one consent bullet, its text and the bullet symbol shown
 * before it.
 */
public final class BulletPointBinding implements ViewBinding {
    private final View rootView;
    public final TextView text;
    public final View symbol;

    private BulletPointBinding(View rootView, TextView text, View symbol) {
        this.rootView = rootView;
        this.text = text;
        this.symbol = symbol;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static BulletPointBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added to the parent by hand afterwards, so the
        // root handed to bind is the bullet row itself in both cases. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.view_consent_bullet_pointers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Fails with the missing view's resource name instead of binding a partial layout. */
    public static BulletPointBinding bind(View rootView) {
        // id always holds the lookup being tried, so the error names the first missing view:
        // R.id.text if the text view is absent, otherwise R.id.symbol.
        int id = R.id.text;
        TextView text = ViewBindings.findChildViewById(rootView, id);
        if (text != null) {
            id = R.id.symbol;
            View symbol = ViewBindings.findChildViewById(rootView, id);
            if (symbol != null) {
                return new BulletPointBinding(rootView, text, symbol);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
