/*
 * Data-binding class for a reaction bottom sheet that pushes a view model's count text, tab
 * visibility and cancel click handler into the inflated views. Setting the view model, or a change
 * in its observable count text, sets bits in dirtyFlags and requests a rebind. executeBindings
 * later reads and clears those bits under the lock and updates only the views those bits cover.
 */
package common;

import o.ViewBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.reaction.ReactionViewAllBottomSheetVM;
import com.app.dream11.ui.CustomTabLayout;
import com.garmeza.design.textview.D11TextView;

public class ReactionViewAllBottomSheetBindingImpl extends ReactionViewAllBottomSheetBinding {
   private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
   private static final SparseIntArray viewIdToIndex;
   // bit 0: countText changed, bit 1: view model changed, bit 2: full rebind
   private long dirtyFlags;

   static {
      // Maps three further view ids to slots 5 to 7 of the bindings array. Slots 0 to 4 hold the
      // views handed to the superclass.
      SparseIntArray indexes = new SparseIntArray();
      viewIdToIndex = indexes;
      indexes.put(2131363998, 5);
      viewIdToIndex.put(2131364112, 6);
      viewIdToIndex.put(2131363464, 7);
   }

   public ReactionViewAllBottomSheetBindingImpl(androidx.databinding.DataBindingComponent component, View view) {
      // 8 is the size of the bindings array that mapBindings fills, covering slots 0 to 7.
      this(component, view, mapBindings(component, view, 8, includedLayouts, viewIdToIndex));
   }

   private ReactionViewAllBottomSheetBindingImpl(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
      // The 2 passed up matches the two observed registration slots used below: 0 for the count
      // text field and 1 for the view model.
      super(component, view, 2, (ImageView)bindings[1], (androidx.coordinatorlayout.widget.CoordinatorLayout)bindings[0], (CustomTabLayout)bindings[3], (D11TextView)bindings[2], (View)bindings[4]);
      // invalidateAll right below replaces this all-ones value with 4. Bit 4 passes both the 7 and
      // 6 masks, so the first pass runs every section.
      this.dirtyFlags = -1L;
      this.cancelIcon.setTag((Object)null);
      this.rootLayout.setTag((Object)null);
      this.tabLayout.setTag((Object)null);
      this.countTextView.setTag((Object)null);
      this.tabDivider.setTag((Object)null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // Any set bit, the full-rebind bit included, means a rebind is still owed.
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean handled = true;
      // Only variable id 92 is accepted. Any other id returns false, so the caller can tell the
      // value was not applied.
      if (92 == variableId) {
         this.setViewModel((ReactionViewAllBottomSheetVM)variable);
      } else {
         handled = false;
      }

      return handled;
   }

   public void setViewModel(ReactionViewAllBottomSheetVM viewModel) {
      // Registration slot 1 watches the new view model, so its change notifications reach
      // onChangeViewModel.
      this.updateRegistration(1, viewModel);
      this.viewModel = viewModel;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(92);
      super.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // localFieldId is the registration slot. In both handlers only fieldId 0 sets a dirty bit;
      // other field ids return false.
      switch(localFieldId) {
      case 0:
         changed = this.onChangeCountText(fieldId);
         break;
      case 1:
         changed = this.onChangeViewModel(fieldId);
      }

      return changed;
   }

   private boolean onChangeCountText(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onChangeViewModel(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 2L;
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public void executeBindings() {
      long dirty;
      synchronized(this) {
         // Because the flags are copied and zeroed under the lock, changes that arrive during the
         // rest of this method set fresh bits for the next pass.
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      ReactionViewAllBottomSheetVM viewModel = this.viewModel;
      boolean showTabs = false;
      kotlin.jvm.functions.Function0<kotlin.Unit> onCancelClick = null;
      // Mask 7 covers all three bits, because a new view model or a full rebind also changes which
      // count field must be read.
      long countTextDirty = 7L & dirty;
      String countText;
      if (countTextDirty != 0L) {
         androidx.databinding.ObservableField countTextField;
         if (viewModel != null) {
            countTextField = viewModel.getCountText();
         } else {
            countTextField = null;
         }

         // Re-registering slot 0 on each such pass moves observation to the current view model's
         // field, or drops it when there is none.
         this.updateRegistration(0, countTextField);
         countText = countTextField != null ? (String)countTextField.get() : null;
         // Example: with dirty equal to 1 (only the text changed), this branch is skipped and
         // showTabs and onCancelClick keep their defaults. The visibility block below is skipped
         // as well, so those views keep their earlier state.
         if ((dirty & 6L) != 0L && viewModel != null) {
            showTabs = viewModel.getShowTabs();
            onCancelClick = viewModel.getOnCancelClick();
         }
      } else {
         countText = null;
      }

      // With a null view model, this block hides the tabs, count text and divider and clears the
      // click handler.
      if ((dirty & 6L) != 0L) {
         ViewBindingAdapters.setOnClick(this.cancelIcon, onCancelClick);
         ViewBindingAdapters.setVisible(this.tabLayout, Boolean.valueOf(showTabs));
         ViewBindingAdapters.setVisible(this.countTextView, Boolean.valueOf(showTabs));
         ViewBindingAdapters.setVisible(this.tabDivider, Boolean.valueOf(showTabs));
      }

      if (countTextDirty != 0L) {
         TextViewBindingAdapter.setText(this.countTextView, countText);
      }
   }
}
