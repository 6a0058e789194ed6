/*
 * Declares the view references and the bindable view-model field for a rank layout with three
 * image views and four text views; a concrete subclass supplies the logic that pushes UserGlRankVm
 * values into them.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.UserGlRankVm;
import com.garmeza.design.textview.D11TextView;

public abstract class UserGlRankBinding extends ViewDataBinding {
    /**
     * Protected so the subclass can read the current view model while binding; like any unset
     * field, it is null until a value is assigned.
     */
    @Bindable
    protected UserGlRankVm vm;

    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final D11TextView textView1;
    public final D11TextView textView2;
    public final D11TextView textView3;
    public final D11TextView textView4;

    /**
     * Stores each view reference once. Because the fields are final, the binding always refers to
     * the same seven views, and _localFieldCount is passed to ViewDataBinding unchanged.
     */
    protected UserGlRankBinding(Object _bindingComponent, View root,
                               int _localFieldCount, ImageView imageView1, ImageView imageView2, ImageView imageView3, D11TextView textView1,
                                   D11TextView textView2, D11TextView textView3, D11TextView textView4
                            ) {
        super(_bindingComponent, root, _localFieldCount
               );
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }

}
