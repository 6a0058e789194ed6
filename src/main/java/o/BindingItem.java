/*
 * Adapter item whose onBindVH casts the holder to BindingViewHolder, hands its binding to the
 * subclass's bind, then runs the base binding.
 */
package o;

import androidx.databinding.ViewDataBinding;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

public abstract class BindingItem extends SingleItemAdapter {
  protected abstract void bind(ViewDataBinding viewDataBinding);

  public BindingItem(int i) {
    super(i);
  }

  @Override
  public final void onBindVH(BaseAdapter.ViewHolder holder, int i) {
    bind(((BindingViewHolder) holder).binding);
    super.onBindVH(holder, i);
  }
}
