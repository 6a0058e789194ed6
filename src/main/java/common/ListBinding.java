/*
 * Abstract binding for a titled list section that holds a recycler view, a title text view and a
 * bindable ListSectionViewModel; subclasses supply the views once through this constructor.
 */
package common;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.DreamRecyclerView;
import com.garmeza.design.textview.D11TextView;

public abstract class ListBinding extends ViewDataBinding {

  @Bindable
  protected ListSectionViewModel mMenuWrapper;

  public final DreamRecyclerView recyclerView;

  public final D11TextView titleText;

  protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DreamRecyclerView recyclerView, D11TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }
}
