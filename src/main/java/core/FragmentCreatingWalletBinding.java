/*
 * Binds fragment_creating_wallet to typed fields for its amount title, info view, loading message
 * and progress indicator. inflate builds the layout without attaching it, optionally adds it to
 * the parent, then hands the root to bind. bind looks up the four views in a fixed order and
 * builds a binding only when all four are found.
 */
package core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding of fragment_creating_wallet. */
public final class FragmentCreatingWalletBinding implements ViewBinding {
    private final View rootView;
    public final TextView amountTitle;
    /**
     * jitInfo and progressIndicator are typed as plain View, so any view class in the layout binds
     * to them.
     */
    public final View jitInfo;
    public final TextView loadingMessage;
    public final View progressIndicator;

    private FragmentCreatingWalletBinding(View rootView, TextView amountTitle, View jitInfo, TextView loadingMessage, View progressIndicator) {
        this.rootView = rootView;
        this.amountTitle = amountTitle;
        this.jitInfo = jitInfo;
        this.loadingMessage = loadingMessage;
        this.progressIndicator = progressIndicator;
    }

    public static FragmentCreatingWalletBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCreatingWalletBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout's own root, which bind needs even when the root
        // is then attached.
        View root = inflater.inflate(R.layout.fragment_creating_wallet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCreatingWalletBinding bind(View view) {
        // id is reassigned before each lookup, so the single throw after the nested checks names
        // the first missing view. For example, if amount_title and jit_info are found but
        // loading_message is not, the exception names loading_message.
        int id = R.id.amount_title;
        TextView amountTitle = ViewBindings.findChildViewById(view, id);
        if (amountTitle != null) {
            id = R.id.jit_info;
            View jitInfo = ViewBindings.findChildViewById(view, id);
            if (jitInfo != null) {
                id = R.id.loading_message;
                TextView loadingMessage = ViewBindings.findChildViewById(view, id);
                if (loadingMessage != null) {
                    id = R.id.progress_indicator;
                    View progressIndicator = ViewBindings.findChildViewById(view, id);
                    if (progressIndicator != null) {
                        // The root is stored as given, without a cast, so the layout's root may be
                        // any View type.
                        return new FragmentCreatingWalletBinding(view, amountTitle, jitInfo, loadingMessage, progressIndicator);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return rootView;
    }
}
