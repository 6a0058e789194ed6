package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;

import o.ChatBindingAdapters;
import o.ChatReactionsBinding;

/**
 * Binding of layout/adapter_chat_unsupported_message (a message kind this app version does not show):
 * its time, reactions and highlight. Dirty bits: 1 = vm replaced or fully changed, 2 = reactions changed, 4 = vm field 48, 8 =
 * everything. executeBindings tests combinations of them.
 */
public class AdapterChatUnsupportedMessageBinding extends ViewDataBinding {
   public final CustomTextView timestampView;
   protected ChatMessageVM vm;
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   private static final SparseIntArray sViewsWithIds;
   private final LinearLayout rootLayout;
   private final ChatReactionsBinding reactionsBinding;
   private long mDirtyFlags;

   public AdapterChatUnsupportedMessageBinding(DataBindingComponent component, View view) {
      // Seven view slots: root, timestamp, the included reactions layout at 2, and four views with
      // ids at 3 to 6.
      this(component, view, mapBindings(component, view, 7, sIncludes, sViewsWithIds));
   }

   private AdapterChatUnsupportedMessageBinding(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, 2);
      this.timestampView = (CustomTextView)bindings[1];
      this.mDirtyFlags = -1L;
      this.rootLayout = (LinearLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.reactionsBinding = (ChatReactionsBinding)bindings[2];
      this.setContainedBinding(this.reactionsBinding);
      this.timestampView.setTag(null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Sets only bit 8, which every mask in executeBindings (15, 13, 11, 9) contains, so all
         // bindings run again.
         this.mDirtyFlags = 8L;
      }

      this.reactionsBinding.invalidateAll();
      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // Own flags are checked under the lock, and the included binding is checked outside it.
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      if (this.reactionsBinding.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean handled = true;
      // Only variable id 89, the vm, is accepted. Any other id returns false.
      if (89 == variableId) {
         this.setVm((ChatMessageVM)variable);
      } else {
         handled = false;
      }

      return handled;
   }

   public void setVm(ChatMessageVM vm) {
      // Observes the vm in slot 0 so its property changes reach onChangeMessage.
      this.updateRegistration(0, vm);
      this.vm = vm;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(89);
      super.requestRebind();
   }

   @Override
   public void setLifecycleOwner(LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      this.reactionsBinding.setLifecycleOwner(owner);
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      case 0:
         return this.onChangeMessage(fieldId);
      case 1:
         return this.onChangeReactions(fieldId);
      default:
         return false;
      }
   }

   private boolean onChangeMessage(int fieldId) {
      // Field 0 means the whole object changed and sets bit 1. Field 48 sets only bit 4, which
      // reruns just the highlight.
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }

         return true;
      } else if (fieldId == 48) {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onChangeReactions(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Flags are taken and reset together under the lock, so a change made during binding sets
         // bits for the next pass.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      ChatMessageVM messageVm = this.vm;
      boolean highlightNeeded = false;
      ChatReactionsVM reactions = null;
      String readableTimestamp = null;
      long highlightDuration;
      if ((15L & dirtyFlags) != 0L) {
         // 11 = 8|2|1: reactions are re-read when the vm, the reactions object or everything
         // changed.
         if ((dirtyFlags & 11L) != 0L) {
            if (messageVm != null) {
               reactions = messageVm.getReactions();
            } else {
               reactions = null;
            }

            // Registers the current reactions in slot 1 so changes to them reach
            // onChangeReactions.
            this.updateRegistration(1, reactions);
         } else {
            reactions = null;
         }

         // 13 = 8|4|1 covers the highlight. With a null vm it falls back to false and duration 0.
         if ((dirtyFlags & 13L) != 0L && messageVm != null) {
            highlightNeeded = messageVm.isMessageHighLightNeeded();
            highlightDuration = messageVm.getMessageHighlightDuration();
         } else {
            highlightDuration = 0L;
         }

         // 9 = 8|1: the timestamp is re-read only when the vm changed or everything is invalid.
         if ((dirtyFlags & 9L) != 0L) {
            IMessage message;
            if (messageVm != null) {
               message = messageVm.getIMessage();
            } else {
               message = null;
            }

            if (message != null) {
               readableTimestamp = message.getReadableTimestamp();
            }
         }
      } else {
         highlightDuration = 0L;
         readableTimestamp = null;
         highlightNeeded = false;
      }

      if ((13L & dirtyFlags) != 0L) {
         LinearLayout layout = this.rootLayout;
         ChatBindingAdapters.setMessageHighlight(layout, getColorFromResource(layout, 2131099702),
               getColorFromResource(this.rootLayout, 2131100838), highlightDuration, highlightNeeded,
               null, false, null);
      }

      if ((dirtyFlags & 11L) != 0L) {
         this.reactionsBinding.setViewModel(reactions);
      }

      if ((dirtyFlags & 9L) != 0L) {
         TextViewBindingAdapter.setText(this.timestampView, readableTimestamp);
      }

      // The included layout runs its own pending bindings after its reactions have been set.
      this.executeBindingsOn(this.reactionsBinding);
   }

   static {
      sIncludes = new ViewDataBinding.IncludedLayouts(7);
      sIncludes.setIncludes(0, new String[]{"layout_chat_message_reactions"}, new int[]{2}, new int[]{2131558805});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(2131363098, 3);
      sViewsWithIds.put(in.picksgame.R.id.layout_message, 4);
      sViewsWithIds.put(in.picksgame.R.id.chat_bubble_item_container, 5);
      sViewsWithIds.put(2131363981, 6);
   }
}
