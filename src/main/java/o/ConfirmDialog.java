/*
 * Shows a themed dialog inflated through data binding, filling in the title, message, subtitle,
 * two buttons, an icon and a close cross from constructor arguments, and hiding the parts left
 * empty. Taps on the cross and both buttons go to onClick, which maps the tapped view's id to one
 * Callback method and then dismisses the dialog. The masked constructor swaps in null or false for
 * each argument whose bit is set, then delegates to the full constructor.
 */
package o;

import android.content.Context;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingUtil;

public final class ConfirmDialog extends android.app.Dialog implements View.OnClickListener {

    /**
     * May be null, in which case a tap only dismisses the dialog.
     */
    private final Callback callback;

    // Kotlin default-argument constructor: a set bit in defaultsMask selects the default for its parameter
    public ConfirmDialog(
            Context context, Callback callback,
            CharSequence title, CharSequence message,
            CharSequence subtitle, CharSequence positiveText,
            CharSequence negativeText,
            Integer iconResId, boolean showCross, int defaultsMask
    ) {
        // Bits 1 and 2 are not read, so context and callback always pass through; for example, a
        // mask of 0x24 nulls the title and positiveText and keeps the rest.
        this(context, callback,
                (defaultsMask & 4) != 0 ? null : title,
                (defaultsMask & 8) != 0 ? null : message,
                (defaultsMask & 0x10) != 0 ? null : subtitle,
                (defaultsMask & 0x20) != 0 ? null : positiveText,
                (defaultsMask & 0x40) != 0 ? null : negativeText,
                (defaultsMask & 0x80) != 0 ? null : iconResId,
                (defaultsMask & 0x100) != 0 ? false : showCross);
    }

    public ConfirmDialog(
            Context context, Callback callback,
            CharSequence title, CharSequence message,
            CharSequence subtitle, CharSequence positiveText,
            CharSequence negativeText,
            Integer iconResId, boolean showCross
    ) {
        // dialog theme
        super(context, 2131951934);
        this.callback = callback;

        final LayoutInflater from = LayoutInflater.from(context);
        // dialog layout
        final DialogBinding inflate = DataBindingUtil.inflate(
                from, 2131558589, null, false
        );

        // If inflation yields null, no content view is set and no listeners are attached.
        if (inflate != null) {
            setContentView(inflate.getRoot());
            //title
            inflate.titleView.setText(title);

            // The cross gets the listener even when it is GONE, but a GONE view receives no taps.
            inflate.crossView.setVisibility(showCross ? View.VISIBLE : View.GONE);
            inflate.crossView.setOnClickListener(this);
            //positive
            if (negativeText != null) {
                // The negativeText argument fills the view bound as positiveButton; only null
                // hides it, so an empty string leaves the view visible and blank.
                inflate.positiveButton.setText(negativeText);
                inflate.positiveButton.setVisibility(View.VISIBLE);
            } else {
                inflate.positiveButton.setVisibility(View.GONE);
            }
            //message
            inflate.messageView.setText(message);
            // Link movement is turned on only for Spannable text, so that link spans in the
            // message respond to taps.
            if (message instanceof Spannable) {
                inflate.messageView.setMovementMethod(LinkMovementMethod.getInstance());
            }
            //subtitle
            inflate.subtitleView.setText(subtitle);
            // Unlike the positiveButton view, the subtitle is also hidden when its text is empty.
            if (subtitle == null || subtitle.length() == 0) {
                inflate.subtitleView.setVisibility(View.GONE);
            }
            //negative
            inflate.negativeButton.setText(positiveText);
            // The positiveText argument fills the view bound as negativeButton; nothing here makes
            // it visible, so when there is text its visibility comes from the layout.
            if (positiveText == null || positiveText.length() == 0) {
                inflate.negativeButton.setVisibility(View.GONE);
            }
            //custom icon
            if (iconResId != null) {
                // The icon id is unboxed only after the null check, and a null id hides the icon
                // view.
                inflate.iconView.setImageResource(iconResId.intValue());
                inflate.iconView.setVisibility(View.VISIBLE);
            } else {
                inflate.iconView.setVisibility(View.GONE);
            }

            // The positiveButton and negativeButton get this listener, so their taps reach the callback.
            inflate.positiveButton.setOnClickListener(this);
            inflate.negativeButton.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (callback != null) {
            // A null view maps to id 0, which matches none of the ids below, so no callback fires
            // for it.
            final int id = v == null ? 0 : v.getId();
            if (id == R.id.left_button) {
                callback.onPositiveButtonClicked();
            } else if (id == R.id.right_button) {
                callback.onNegativeButtonClicked();
            } else if (id == R.id.cross_view) {
                callback.onCrossButtonClicked();
            }
        }
        // The dialog is dismissed on every tap, including unmatched views and taps made when there
        // is no callback.
        dismiss();
    }

    /**
     * At most one of these methods runs per tap, and it runs before the dialog is dismissed.
     */
    public interface Callback {
        void onPositiveButtonClicked();
        void onNegativeButtonClicked();
        void onCrossButtonClicked();
    }

}
