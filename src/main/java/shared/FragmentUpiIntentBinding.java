/*
 * Holds the views of the UPI app chooser layout and builds them in one pass. inflate creates the
 * layout and hands its root to bind. bind looks up the three required children and passes the
 * nested collect entry to CollectLayout.bind, which passes its health banner on to
 * HealthContainer.bind. If any required view is absent, binding stops with a NullPointerException
 * that names the layout, so callers get either every field set or no binding at all.
 */
package shared;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds fragment_upi_intent (the UPI app chooser): the collect entry with its health banner, and
 * the app list.
 */
public final class FragmentUpiIntentBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot. bind casts the given view to LinearLayout,
     * so the layout's top element must be one.
     */
    private final LinearLayout rootView;
    public final LinearLayout upiCollectContainer;
    public final CollectLayout collectLayout;
    public final RecyclerView recyclerView;

    private FragmentUpiIntentBinding(LinearLayout rootView, LinearLayout upiCollectContainer,
                                     CollectLayout collectLayout, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.upiCollectContainer = upiCollectContainer;
        this.collectLayout = collectLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentUpiIntentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the call returns the layout's own root rather than
        // the parent. Attaching is then done by hand, so bind always receives the layout root.
        View root = inflater.inflate(R.layout.fragment_upi_intent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentUpiIntentBinding bind(View rootView) {
        LinearLayout container = ViewBindings.findChildViewById(rootView, R.id.upiCollectContainer);
        View collect = ViewBindings.findChildViewById(rootView, R.id.collectLayout);
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        // All three lookups are checked together, and one missing id rejects the whole binding.
        if (container == null || collect == null || recyclerView == null) {
            throw new NullPointerException("Missing required view in fragment_upi_intent");
        }
        // The collect view is passed on as a plain View and bound separately, so its own children
        // are searched for only inside it.
        return new FragmentUpiIntentBinding((LinearLayout) rootView, container, CollectLayout.bind(collect), recyclerView);
    }

    /** layout_upi_collect_entry: the VPA field that opens the collect screen, and its health banner. */
    public static final class CollectLayout {
        public final View root;
        public final EditText inputVpa;
        public final HealthContainer healthContainer;

        private CollectLayout(View root, EditText inputVpa, HealthContainer healthContainer) {
            this.root = root;
            this.inputVpa = inputVpa;
            this.healthContainer = healthContainer;
        }

        static CollectLayout bind(View root) {
            EditText inputVpa = ViewBindings.findChildViewById(root, R.id.input_vpa);
            View health = ViewBindings.findChildViewById(root, R.id.healthContainer);
            if (inputVpa == null || health == null) {
                throw new NullPointerException("Missing required view in layout_upi_collect_entry");
            }
            return new CollectLayout(root, inputVpa, HealthContainer.bind(health));
        }
    }

    /** view_upi_health: the banner itself (healthLayout), its text and icon. */
    public static final class HealthContainer {
        public final LinearLayout healthLayout;
        public final TextView healthText;
        public final ImageView healthIcon;

        private HealthContainer(LinearLayout healthLayout, TextView healthText, ImageView healthIcon) {
            this.healthLayout = healthLayout;
            this.healthText = healthText;
            this.healthIcon = healthIcon;
        }

        static HealthContainer bind(View root) {
            TextView text = ViewBindings.findChildViewById(root, R.id.healthText);
            ImageView icon = ViewBindings.findChildViewById(root, R.id.healthIcon);
            if (text == null || icon == null) {
                throw new NullPointerException("Missing required view in view_upi_health");
            }
            // The view found under R.id.healthContainer becomes healthLayout itself, so it must be
            // a LinearLayout or the cast fails.
            return new HealthContainer((LinearLayout) root, text, icon);
        }
    }
}
