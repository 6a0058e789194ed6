/*
 * Data-binding base for a layout whose only exposed view is a DreamRecyclerView, stored once by
 * the constructor.
 */
package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.DreamRecyclerView;

public abstract class RecyclerViewBinding extends ViewDataBinding {
    public final DreamRecyclerView recyclerView;

    protected RecyclerViewBinding(Object obj, View view, int i, DreamRecyclerView dreamRecyclerView) {
        super(obj, view, i);
        this.recyclerView = dreamRecyclerView;
    }
}
