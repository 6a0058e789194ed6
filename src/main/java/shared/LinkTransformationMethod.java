/*
 * Turns plain text in a TextView into links, then swaps each resulting URLSpan for a DreamUrlSpan
 * that carries the view, the clickable flag and the listener. Views that are not TextViews, and
 * text that is not Spannable, get the input text back unchanged.
 */
package shared;

import android.graphics.Rect;
import android.text.Spannable;
import android.text.method.TransformationMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import com.app.dream11.ui.DreamUrlSpan;

public class LinkTransformationMethod implements TransformationMethod {
    boolean clickable;
    DreamUrlSpan.OnUrlActionListener listener;

    public LinkTransformationMethod(DreamUrlSpan.OnUrlActionListener listener, boolean clickable) {
        this.listener = listener;
        this.clickable = clickable;
    }

    @Override
    public CharSequence getTransformation(CharSequence charSequence, View view) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // Mask 15 combines Linkify's web, email, phone and map flags (1, 2, 4 and 8), so all
            // four kinds are detected. It acts on the view's own text, not on the passed
            // charSequence.
            Linkify.addLinks(textView, 15);
            if (textView.getText() != null && textView.getText() instanceof Spannable) {
                Spannable text = (Spannable) textView.getText();
                charSequence = text;
                URLSpan[] spans = text.getSpans(0, textView.length(), URLSpan.class);
                // Spans are walked from last to first. Each span's start and end are read before
                // it is removed, so the replacement covers exactly the same range.
                for (int i = spans.length - 1; i >= 0; i--) {
                    URLSpan span = spans[i];
                    int spanStart = text.getSpanStart(span);
                    int spanEnd = text.getSpanEnd(span);
                    String url = span.getURL();
                    text.removeSpan(span);
                    // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge of the
                    // link is not drawn into it.
                    text.setSpan(new DreamUrlSpan(url, textView, this.clickable, this.listener), spanStart, spanEnd, 33);
                }
            }
        }
        return charSequence;
    }

    @Override
    public void onFocusChanged(View view, CharSequence charSequence, boolean z, int i, Rect rect) {
    }
}
