/*
 * Looks up the views of one UPI app row once, so callers reach them through fields instead of
 * searching by id each time. Instances are built only through bind, because the constructor is
 * private. bind finds the icon, name, check mark and health views under the given root, then
 * passes the health view to HealthBlock.bind, which finds the health text and icon inside it.
 * Either step throws NullPointerException when a required view is absent, so a binding never holds
 * a null view.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binds upi_list_item: one UPI app's icon, name, check mark and health block. */
public final class UpiAppItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView appIcon;
    public final TextView appName;
    public final ImageView checkmark;
    public final HealthBlock healthBlock;

    private UpiAppItemBinding(LinearLayout rootView, ImageView appIcon, TextView appName, ImageView checkmark,
                              HealthBlock healthBlock) {
        this.rootView = rootView;
        this.appIcon = appIcon;
        this.appName = appName;
        this.checkmark = checkmark;
        this.healthBlock = healthBlock;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The root must be a LinearLayout, or the cast below throws ClassCastException. The health
     * text and icon are not looked up here; HealthBlock.bind searches for them under the health
     * view.
     */
    public static UpiAppItemBinding bind(View rootView) {
        ImageView appIcon = ViewBindings.findChildViewById(rootView, R.id.appIcon);
        TextView appName = ViewBindings.findChildViewById(rootView, R.id.appName);
        ImageView checkmark = ViewBindings.findChildViewById(rootView, R.id.checkmark);
        View health = ViewBindings.findChildViewById(rootView, R.id.healthBlock);
        if (appIcon == null || appName == null || checkmark == null || health == null) {
            throw new NullPointerException("Missing required view in upi_list_item");
        }
        return new UpiAppItemBinding((LinearLayout) rootView, appIcon, appName, checkmark, HealthBlock.bind(health));
    }

    /** view_upi_health: the block (healthContainer), its text and icon. */
    public static final class HealthBlock {
        public final LinearLayout healthContainer;
        public final TextView healthText;
        public final ImageView healthIcon;

        private HealthBlock(LinearLayout healthContainer, TextView healthText, ImageView healthIcon) {
            this.healthContainer = healthContainer;
            this.healthText = healthText;
            this.healthIcon = healthIcon;
        }

        /**
         * The health view itself becomes healthContainer, so it must also be a LinearLayout.
         */
        static HealthBlock bind(View root) {
            TextView text = ViewBindings.findChildViewById(root, R.id.healthText);
            ImageView icon = ViewBindings.findChildViewById(root, R.id.healthIcon);
            if (text == null || icon == null) {
                throw new NullPointerException("Missing required view in view_upi_health");
            }
            return new HealthBlock((LinearLayout) root, text, icon);
        }
    }
}
