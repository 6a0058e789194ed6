/*
 * Abstract binding for a list section with a header. It holds the header's included binding, a
 * recycler view, an empty-state text view and a bindable ListSectionViewModel, all passed in once
 * through this constructor.
 */
package common;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.DreamRecyclerView;
import com.garmeza.design.textview.D11TextView;

public abstract class ListWithHeaderBinding extends ViewDataBinding {

  @Bindable
  protected ListSectionViewModel mMenuWrapper;

  /**
   * This is the included header layout's binding, not a view.
   */
  public final ListHeaderBinding textInput;

  public final DreamRecyclerView recyclerView;

  public final D11TextView emptyText;

  protected ListWithHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListHeaderBinding textInput,
      DreamRecyclerView recyclerView, D11TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textInput = textInput;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }
}
