/*
 * Abstract data-binding base holding a bindable chat window view model; the constructor passes its
 * arguments unchanged to ViewDataBinding.
 */
package o;

import android.view.View;

import com.app.dream11.chat.viewmodels.BaseChatWindowVM;

public abstract class BaseChatWindowBinding extends androidx.databinding.ViewDataBinding {
  @androidx.databinding.Bindable
  protected BaseChatWindowVM viewModel;

  protected BaseChatWindowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
