/*
 * Abstract binding for one chat message that holds a linkable text view, a title text view and a
 * bindable ChatMessageVM; subclasses supply the views through this constructor.
 */
package common;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;

public abstract class ChatMessageBinding extends ViewDataBinding {

  @Bindable
  protected ChatMessageVM mViewModel;

  public final LinkableCustomTextView linkText;

  public final CustomTextView titleText;

  protected ChatMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinkableCustomTextView linkText,
      CustomTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linkText = linkText;
    this.titleText = titleText;
  }
}
