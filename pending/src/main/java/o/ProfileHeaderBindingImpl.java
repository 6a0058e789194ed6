/*
 * Data-binding implementation for the profile header card. setItem stores a ProfileCardItem, sets
 * dirty bits and schedules executeBindings, which reads the item under those bits to fill text,
 * visibility, tracking attributes, follow state and images. The item's observable profile image
 * URL is registered as local field 0, so its changes reach onFieldChange and reload only the
 * image. Every dirty-flag access is synchronized on this instance. Clicks on the root card run
 * $values, which hands the current item to its click handler.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.core.performance.D11ConstraintLayoutTracker;
import com.app.dream11.core.service.graphql.api.type.UserType;
import com.app.dream11.social.profilerecommendation.FollowUnFollowComponent;
import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

/**
 * The callback built in the constructor calls back into $values when the root card is clicked.
 */
public class ProfileHeaderBindingImpl extends ProfileHeaderBinding implements createConfigurationContext.values {
    private final CardView rootCard;
    private final D11ConstraintLayoutTracker cardContainer;
    private final View.OnClickListener mCallback;
    private final FollowUnFollowComponent followComponent;

    /**
     * Both tables are set to null in the static block, so mapBindings gets no included layouts and
     * no id table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    // 0x1: profile image url field, 0x2: item, 0x4: full rebind
    private long mDirtyFlags;

    public ProfileHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The bindings array has 8 slots; slots 0 to 7 are cast to the card, the container, the
        // images, the texts and the follow component.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ProfileHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields, which is the image URL field only.
        super(bindingComponent, root, 1
                , (ImageView) bindings[4]
                , (CircularImageView) bindings[2]
                , (D11TextView) bindings[5]
                , (D11TextView) bindings[6]
                , (D11TextView) bindings[3]
        );
        // Marks every bit dirty until invalidateAll below narrows the mask to 0x4.
        mDirtyFlags = -1L;

        coverImage.setTag(null);
        profileImage.setTag(null);

        rootCard = (CardView) bindings[0];
        rootCard.setTag(null);

        cardContainer = (D11ConstraintLayoutTracker) bindings[1];
        cardContainer.setTag(null);

        followComponent = (FollowUnFollowComponent) bindings[7];
        followComponent.setTag(null);

        nameText.setTag(null);
        subtitleText.setTag(null);
        bioText.setTag(null);

        setRootTag(root);
        // Id 1 is passed back to $values as its int argument, which that method ignores.
        mCallback = new createConfigurationContext(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 matches the 0x7, 0x6 and 0x4 masks in executeBindings, so one full pass runs
            // every branch, including the click-listener setup.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean res;
        // Id 53 is the item variable; any other id returns false to show the value was not used.
        if (53 == variableId) {
            setItem((ProfileCardItem) value);
            res = true;
        } else {
            res = false;
        }
        return res;
    }

    public void setItem(ProfileCardItem item) {
        this.item = item;
        synchronized (this) {
            // Bit 0x2 runs the 0x6 and 0x7 branches but not the 0x4 listener branch.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemChanged(fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 marks bit 0x1. Because 0x1 & 0x6 is zero, a URL change reloads the profile
     * image and leaves texts and visibility alone.
     */
    private boolean onItemChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking a snapshot and clearing the flags under the lock means a change made during
            // binding sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String bio = null;
        boolean trackingEnabled = false;
        String profileImageUrl = null;
        UserType userType = null;
        String subtitle = null;
        String profileImageDescription = null;
        String coverImageUrl = null;
        String containerLabel = null;
        String name = null;
        FollowState followState = null;
        String trackingName = null;
        String trackingPage = null;
        String trackingId = null;
        ObservableField<String> profileImageUrlField = null;

        ProfileCardItem item = this.item;

        boolean isNotPage = false;

        int subtitleVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            if (item != null) {
                trackingEnabled = item.isTrackingEnabled();
                trackingPage = item.getTrackingPage();
                trackingId = item.getTrackingId();
                trackingName = item.getTrackingName();
                profileImageUrlField = item.getProfileImageUrl();
            }

            // The URL field is registered again on every pass, so onFieldChange follows the field
            // of the current item.
            updateRegistration(0, profileImageUrlField);

            if (profileImageUrlField != null) {
                profileImageUrl = profileImageUrlField.get();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (item != null) {
                followState = item.getFollowState();
                profileImageDescription = item.getProfileImageDescription();
                containerLabel = item.getContainerLabel();
                subtitle = item.getSubtitle();
                coverImageUrl = item.getCoverImageUrl();
                userType = item.getUserType();
                bio = item.getBio();
                name = item.getName();
            }

            // With a null item, userType is null, so isNotPage is true.
            isNotPage = userType != UserType.PAGE;

            if (isNotPage) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
        }

        // The subtitle is shown only for users that are neither a page nor a celebrity
        boolean showSubtitle = (dirtyFlags & 0x40L) != 0 && userType != UserType.CELEBRITY;
        // For a celebrity, bit 0x40 is set but the celebrity test fails, so the subtitle is
        // INVISIBLE. For a page, bit 0x20 is set and the subtitle is hidden. A null item leaves it
        // VISIBLE. INVISIBLE keeps the view's layout space.
        if ((dirtyFlags & 0x6L) != 0) {
            if (!isNotPage) {
                showSubtitle = false;
            }
            if (showSubtitle) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }

            subtitleVisibility = showSubtitle ? View.VISIBLE : View.INVISIBLE;
        }

        if ((dirtyFlags & 0x6L) != 0) {

            ProfileBindingAdapters.bindCoverImage(coverImage, userType, coverImageUrl);
            D11ConstraintLayoutTracker.setTrackingName(cardContainer, trackingName);
            D11ConstraintLayoutTracker.setTrackingPage(cardContainer, trackingPage);
            D11ConstraintLayoutTracker.setTrackingEnabled(cardContainer, trackingEnabled);
            ProfileBindingAdapters.setContainerLabel(cardContainer, containerLabel);
            D11ConstraintLayoutTracker.setTrackingId(cardContainer, trackingId);
            FollowBindingAdapters.setFollowState(followComponent, followState);
            TextViewBindingAdapter.setText(this.nameText, name);
            this.subtitleText.setVisibility(subtitleVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            TextViewBindingAdapter.setText(this.bioText, bio);

            // The content description is set only when the build SDK level is 4 or higher.
            if (getBuildSdkInt() >= 0x4) {
                this.profileImage.setContentDescription(profileImageDescription);
            }
        }

        // The image reloads for any dirty bit; both drawable arguments resolve to the same default
        // image.
        if ((dirtyFlags & 0x7L) != 0) {
            ImageLoader.setImageWithTracking(profileImage, profileImageUrl,
                    AppCompatResources.getDrawable(profileImage.getContext(),
                            in.picksgame.R.drawable.leaderboard_default_image),
                    AppCompatResources.getDrawable(profileImage.getContext(),
                            in.picksgame.R.drawable.leaderboard_default_image),
                    trackingEnabled,
                    trackingName,
                    trackingPage,
                    trackingId);
        }
        // mCallback is final, so the listener is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootCard.setOnClickListener(mCallback);
        }
    }

    @Override
    public final void $values(int i, View view) {
        ProfileCardItem item = this.item;
        boolean hasItem = (item != null);
        if (hasItem) {
            ProfileClickHandler service = item.getClickHandler();
            if ((service != null)) {
                service.onProfileClick(item);
            }
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
