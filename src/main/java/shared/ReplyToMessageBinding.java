/*
 * A data-binding base class for a reply-to-message layout. It holds the layout's media view, image
 * view and two text views as final fields, plus a bindable ReplyToMessageVM. Subclasses supply
 * setViewModel.
 */
package shared;

import android.view.View;
import android.widget.ImageView;

import com.app.dream11.chat.viewmodels.ReplyToMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.Dream11GPHMediaView;

public abstract class ReplyToMessageBinding extends androidx.databinding.ViewDataBinding {
   public final Dream11GPHMediaView mediaView;
   public final ImageView imageView;
   public final CustomTextView messageText;
   public final CustomTextView nameText;
   @androidx.databinding.Bindable
   protected ReplyToMessageVM viewModel;

   protected ReplyToMessageBinding(Object bindingComponent, View root, int localFieldCount, Dream11GPHMediaView mediaView, ImageView imageView, CustomTextView messageText, CustomTextView nameText) {
      super(bindingComponent, root, localFieldCount);
      this.mediaView = mediaView;
      this.imageView = imageView;
      this.messageText = messageText;
      this.nameText = nameText;
   }

   public abstract void setViewModel(ReplyToMessageVM viewModel);
}
