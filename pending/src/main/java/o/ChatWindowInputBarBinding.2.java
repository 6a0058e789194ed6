/*
 * Abstract data binding for a chat input bar that keeps the layout's text view, image view and two
 * linear layouts as public final fields. It also holds a bindable view model, which subclasses
 * assign through setViewModel.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM;
import com.garmeza.design.textview.D11TextView;

public abstract class ChatWindowInputBarBinding extends ViewDataBinding {
    public final D11TextView textView;
    public final LinearLayout firstLayout;
    public final ImageView imageView;
    public final LinearLayout secondLayout;
    @Bindable
    protected ChatWindowInputBarVM viewModel;

    /**
     * obj, view and i go straight to ViewDataBinding; the four views come from the subclass's view
     * lookup.
     */
    protected ChatWindowInputBarBinding(Object obj, View view, int i, D11TextView textView, LinearLayout firstLayout, ImageView imageView, LinearLayout secondLayout) {
        super(obj, view, i);
        this.textView = textView;
        this.firstLayout = firstLayout;
        this.imageView = imageView;
        this.secondLayout = secondLayout;
    }

    public abstract void setViewModel(ChatWindowInputBarVM chatWindowInputBarVM);
}
