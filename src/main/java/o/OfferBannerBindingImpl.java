/*
 * Binds a promotion banner card. Four setters (view model, click listener, position, banner) each
 * set their own dirty bit, notify and request a rebind, and executeBindings reads the bits to
 * choose which view updates to run. The image URL comes from the banner's first artwork, while
 * tracking values and the content description come from the view model for the current position.
 * Card clicks pass through a ClickCallback to onCallbackClick, which forwards the current banner
 * and position to the listener.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.app.dream11.core.service.graphql.api.MyPromotionsQuery;
import com.app.dream11.offer.OfferVm;

import java.util.List;

public class OfferBannerBindingImpl extends OfferBannerBinding implements ClickCallback.Listener {
   private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
   private static final SparseIntArray viewIdIndexes = null;
   /**
    * Bits: 1 view model, 2 click listener, 4 position, 8 banner, and 16 for the full refresh set
    * by invalidateAll.
    */
   private long dirtyFlags = -1L;
   private final ImageView bannerImageView;
   private final View.OnClickListener clickListener;

   public OfferBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdIndexes));
   }

   private OfferBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 1 is the card, slot 2 the banner image and slot 0 the root frame; each has its tag
      // cleared.
      super(bindingComponent, root, 0, (CardView)bindings[1]);
      this.cardView.setTag(null);
      ((FrameLayout)bindings[0]).setTag(null);
      this.bannerImageView = (ImageView)bindings[2];
      this.bannerImageView.setTag(null);
      this.setRootTag(root);
      // Source id 1 is handed to the callback, and onCallbackClick ignores the id because the card
      // is the only clickable view.
      this.clickListener = new ClickCallback(this, 1);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 16L;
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
      if (54 == variableId) {
         this.setOfferVm((OfferVm)variable);
      } else if (30 == variableId) {
         this.setBannerClickListener((OfferVm.BannerClickListener)variable);
      } else if (64 == variableId) {
         this.setPosition((Integer)variable);
      } else {
         if (55 != variableId) {
            return false;
         }

         this.setPromotionBanner((MyPromotionsQuery.PromotionFeedBanner)variable);
      }

      return true;
   }

   public void setOfferVm(OfferVm offerVm) {
      this.offerVm = offerVm;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(54);
      super.requestRebind();
   }

   public void setBannerClickListener(OfferVm.BannerClickListener listener) {
      this.bannerClickListener = listener;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(30);
      super.requestRebind();
   }

   public void setPosition(Integer position) {
      this.position = position;
      synchronized(this) {
         this.dirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(64);
      super.requestRebind();
   }

   public void setPromotionBanner(MyPromotionsQuery.PromotionFeedBanner promotionFeedBanner) {
      this.promotionBanner = promotionFeedBanner;
      synchronized(this) {
         this.dirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(55);
      super.requestRebind();
   }

   @Override
   public void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      OfferVm offerVm = this.offerVm;
      Integer position = this.position;
      MyPromotionsQuery.PromotionFeedBanner banner = this.promotionBanner;
      // 0x1d covers bits 1, 4, 8 and 16, so a change to the view model, position or banner, or a
      // full refresh, reloads the image. A listener-only change (bit 2) does not, because the
      // listener is read only at click time.
      long imageFlags = 0x1dL & flags;
      String description;
      String imageUrl;
      String loadInstanceId;
      String source;
      boolean trackerEnabled;
      if (imageFlags != 0L) {
         if (offerVm != null) {
            source = offerVm.getSource();
            loadInstanceId = offerVm.getLoadInstanceId();
         } else {
            source = null;
            loadInstanceId = null;
         }

         // safeUnbox turns a null position into 0, so before any position is set the view model is
         // queried for position 0.
         int safePosition = androidx.databinding.ViewDataBinding.safeUnbox(position);
         List<MyPromotionsQuery.Artwork> artwork = banner != null ? banner.getArtwork() : null;
         // The description depends only on the view model, position or full refresh (mask 0x15).
         // After a banner-only change it stays null here, but the same mask also skips applying it
         // below.
         description = (flags & 0x15L) != 0L && offerVm != null
               ? offerVm.getContentDescriptionForBannerImage(safePosition) : null;
         trackerEnabled = offerVm != null ? offerVm.enableTracker(safePosition) : false;
         // A missing or empty artwork list yields a null URL instead of an index error.
         MyPromotionsQuery.Artwork firstArtwork = artwork != null && !artwork.isEmpty() ? artwork.get(0) : null;
         imageUrl = firstArtwork != null ? firstArtwork.getSrc() : null;
      } else {
         description = null;
         imageUrl = null;
         loadInstanceId = null;
         source = null;
         trackerEnabled = false;
      }

      // The listener is attached only on a full-refresh pass. It reads the fields when clicked, so
      // later variable changes need no reattachment.
      if ((0x10L & flags) != 0L) {
         this.cardView.setOnClickListener(this.clickListener);
      }

      // Applies the description only when the 0x15 bits changed and the build SDK level is at
      // least 4.
      if ((flags & 0x15L) != 0L && getBuildSdkInt() >= 4) {
         this.bannerImageView.setContentDescription(description);
      }

      if (imageFlags != 0L) {
         ImageLoader.setImageWithTracking(this.bannerImageView, imageUrl, null, null, trackerEnabled, loadInstanceId, source, null);
      }
   }

   @Override
   public final void onCallbackClick(int sourceId, View view) {
      OfferVm.BannerClickListener listener = this.bannerClickListener;
      Number position = this.position;
      MyPromotionsQuery.PromotionFeedBanner banner = this.promotionBanner;
      if (listener != null) {
         // The listener gets the banner and position as they are at click time. With no listener
         // set, the click does nothing.
         listener.onBannerClick(banner, position.intValue());
      }
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
