/*
 * Abstract RecyclerView view holder; subclasses bind an item and release it in recycle, and
 * handleLoad returns false unless overridden.
 */
package o;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaselineDimensionDependency extends RecyclerView.ViewHolder {

    public BaselineDimensionDependency(View view) {
        super(view);
    }

    public abstract void bind(Object t);

    public abstract void recycle();

    public boolean handleLoad(LoadCallback<LoadResult> obj) {
        return false;
    }
}
