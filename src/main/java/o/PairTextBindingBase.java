/*
 * Base class holding the two bindable Pair variables and the four text views of a row.
 * PairTextBinding passes in views found by mapBindings and fills them from the pairs.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.CustomTextView;

import kotlin.Pair;

public abstract class PairTextBindingBase extends ViewDataBinding {
    @Bindable
    protected Pair<String, String> firstPair;
    @Bindable
    protected Pair<String, String> secondPair;
    public final CustomTextView subtitleView;
    public final CustomTextView titleView;
    public final CustomTextView valueSubtitleView;
    public final CustomTextView valueTitleView;

    /**
     * Parameters run title, value title, subtitle, value subtitle, which differs from the field
     * order.
     */
    protected PairTextBindingBase(Object bindingComponent, View view, int localFieldCount, CustomTextView titleView, CustomTextView valueTitleView, CustomTextView subtitleView, CustomTextView valueSubtitleView) {
        super(bindingComponent, view, localFieldCount);
        this.titleView = titleView;
        this.valueTitleView = valueTitleView;
        this.subtitleView = subtitleView;
        this.valueSubtitleView = valueSubtitleView;
    }
}
