/*
 * Declares the data-binding base for one chat message row. It holds the message text, timestamp
 * and overlay binding views, plus a bindable ChatMessageVM that subclasses fill in.
 */
package o;

import android.view.View;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;

public abstract class ChatMessageBindingBase extends androidx.databinding.ViewDataBinding {

  public final LinkableCustomTextView messageText;

  public final CustomTextView timestampText;

  public final MessageOverlayBinding overlay;

  @androidx.databinding.Bindable
  protected ChatMessageVM viewModel;

  /**
   * Subclasses pass in the views found in the inflated layout. The first three arguments go
   * straight to ViewDataBinding unchanged.
   */
  protected ChatMessageBindingBase(Object _bindingComponent, View _root, int _localFieldCount
      , LinkableCustomTextView messageText, CustomTextView timestampText,
      MessageOverlayBinding overlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.timestampText = timestampText;
    this.overlay = overlay;
  }

}
