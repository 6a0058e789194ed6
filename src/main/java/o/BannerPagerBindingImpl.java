/*
 * Data binding for a banner pager layout that takes four views from the root and tracks pending
 * work in a dirty-flag bitmask. setBannerModel sets bit 1 and invalidateAll sets bit 2, and each
 * then requests a rebind. executeBindings clears the flags and, if either bit was set, pushes the
 * model's image resource into the previous-button image.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.app.dream11.ui.lottieview.Dream11LottieAnimationView;

public class BannerPagerBindingImpl extends BannerPagerBinding {
   private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
   /**
    * The constructor casts slot 2 to the animation view and slot 3 to the ViewPager, so these two
    * ids fill those slots of the bindings array.
    */
   private static final SparseIntArray viewIdIndexes = new SparseIntArray();
   /**
    * Starts with all bits set, so hasPendingBindings reports work even before the constructor's
    * invalidateAll replaces it with 2.
    */
   private long dirtyFlags = -1L;

   static {
      viewIdIndexes.put(2131361927, 2);
      viewIdIndexes.put(2131363208, 3);
   }

   public BannerPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdIndexes));
   }

   private BannerPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (Dream11LottieAnimationView)bindings[2], (ImageView)bindings[1], (ViewPager)bindings[3]);
      this.ivBannerPreviousButton.setTag(null);
      ((ConstraintLayout)bindings[0]).setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Bit 2 is the full-refresh flag, and executeBindings masks with 3. Setting it alone
         // therefore forces the image update even when no model was ever set.
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean handled;
      // Only variable id 62, the banner model, is accepted. Any other id returns false and leaves
      // the binding untouched.
      if (62 == variableId) {
         this.setBannerModel((BannerPagerModel)variable);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   public void setBannerModel(BannerPagerModel bannerModel) {
      this.bannerModel = bannerModel;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(62);
      super.requestRebind();
   }

   @Override
   public void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      BannerPagerModel model = this.bannerModel;
      long changed = flags & 3L;
      // With a null model the resource falls back to 0. For example, flags 2 with no model still
      // calls setImageResource with 0.
      int imageResId = changed != 0L && model != null ? model.imageResId() : 0;
      if (changed != 0L) {
         ViewBindingAdapters.setImageResource(this.ivBannerPreviousButton, imageResId);
      }
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
