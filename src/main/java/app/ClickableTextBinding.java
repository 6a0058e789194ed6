/*
 * Abstract data-binding base for a layout holding one CustomTextView; it exposes that view and a
 * bindable click listener that subclasses store and apply in setClickListener.
 */
package app;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.CustomTextView;

public abstract class ClickableTextBinding extends ViewDataBinding {
    @Bindable
    protected View.OnClickListener clickListener;
    public final CustomTextView textView;

    public abstract void setClickListener(View.OnClickListener onClickListener);

    protected ClickableTextBinding(Object obj, View view, int i, CustomTextView customTextView) {
        super(obj, view, i);
        this.textView = customTextView;
    }
}
