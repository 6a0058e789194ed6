/*
 * Binds a PreviewPlayerInfo to a player preview card: a player image, a circular badge showing the
 * highlight role's short name, and a team name label. The home-team flag chooses between two sets
 * of badge colors, title backgrounds and name colors. The badge is hidden when there is no
 * highlight. Bit 0x1 is set by setPlayerInfo and bit 0x2 by invalidateAll. executeBindings copies
 * and clears the mask under the lock and recomputes and applies every value when either bit is
 * set.
 */
package common;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.app.dream11.model.PlayerRole;
import com.app.dream11.teamselection.teampreivew.PreviewPlayerInfo;
import com.app.dream11.ui.CircularTextView;
import com.app.dream11.ui.TeamPreviewImageView;
import com.garmeza.design.textview.D11TextView;

public class PreviewPlayerBindingImpl extends PreviewPlayerBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public PreviewPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Four views are found: the root at index 0, the image at 1, the badge at 2 and the name text
    // at 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private PreviewPlayerBindingImpl(androidx.databinding.
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (CircularTextView) bindings[2]
      , (TeamPreviewImageView) bindings[1]
      , (D11TextView) bindings[3]
      );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    this.playerImage.setTag(null);
    this.teamBadge.setTag(null);
    this.teamNameText.setTag(null);
    setRootTag(root);
    // The first pass runs with a null info, so the card starts with away-side styling and a hidden
    // badge.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 53 is the id of the player info variable; any other id returns false.
    if (53 == variableId) {
      setPlayerInfo((PreviewPlayerInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setPlayerInfo(PreviewPlayerInfo PlayerInfo) {
    this.mPlayerInfo = PlayerInfo;
    synchronized(this) {
        // OR keeps a pending full refresh (0x2) from being lost if it has not run yet.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(53);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    PreviewPlayerInfo playerInfo = mPlayerInfo;
    java.lang.String playerInfoHighlightShortName = null;
    PlayerRole playerInfoHighlight = null;
    boolean playerInfoHomeTeam = false;
    boolean playerHighlightNull = false;
    int playerHighlightNullViewGONEViewVISIBLE = 0;
    java.lang.String playerInfoTitle = null;
    int teamBadgeBackgroundColor = 0;
    int teamBadgeTextColor = 0;
    Drawable teamNameBackground = null;
    int teamNameTextColor = 0;

    if ((dirtyFlags & 0x3L) != 0) {


            // With a null info the defaults stay in place: highlight null and homeTeam false, so
            // away colors apply and the badge is hidden.
            if (playerInfo != null) {
                playerInfoHighlight = playerInfo.getHighlight();
                playerInfoTitle = playerInfo.getTitle();
                playerInfoHomeTeam = playerInfo.isHomeTeam();
            }
        // the higher flag bits record which branch of each conditional was taken
        if ((dirtyFlags & 0x3L) != 0) {
            if(playerInfoHomeTeam) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
            }
        }

                if (playerInfoHighlight != null) {
                    playerInfoHighlightShortName = playerInfoHighlight.getShortName();
                }

                // A player with no highlight role gets a hidden badge; a player with a role gets a
                // visible badge with the role's short name.
                playerHighlightNull = (playerInfoHighlight) == (null);

                // The home side uses a white badge background and the away side uses white badge
                // text. The text color chosen below also becomes the circle's stroke color.
                if (playerInfoHomeTeam) {
                    teamBadgeBackgroundColor = getColorFromResource(teamBadge, com.alralin.commons.R.color.white);
                }
                else {
                    teamBadgeBackgroundColor = getColorFromResource(teamBadge, 2131099717);
                }
                if (playerInfoHomeTeam) {
                    teamNameBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.teamNameText.getContext(), in.picksgame.R.drawable.preview_home_title_background);
                }
                else {
                    teamNameBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.teamNameText.getContext(), in.picksgame.R.drawable.preview_away_title_background);
                }
                if (playerInfoHomeTeam) {
                    teamBadgeTextColor = getColorFromResource(teamBadge, 2131099706);
                }
                else {
                    teamBadgeTextColor = getColorFromResource(teamBadge, com.alralin.commons.R.color.white);
                }
                if (playerInfoHomeTeam) {
                    // The name text color is chosen by the same home-team flag, so it matches the
                    // title background picked above.
                    teamNameTextColor = getColorFromResource(teamNameText, 2131099884);
                }
                else {
                    teamNameTextColor = getColorFromResource(teamNameText, 2131099908);
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(playerHighlightNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                    // GONE removes the badge from the layout, not just from view.
                    playerHighlightNullViewGONEViewVISIBLE
                                = playerHighlightNull ? android.view.View.GONE : android.view.View.VISIBLE;
    }
    // All view updates run together whenever 0x1 or 0x2 is set; there is no finer split by field.
    if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.teamBadge, playerInfoHighlightShortName);
            this.teamBadge.setTextColor(teamBadgeTextColor);
            this.teamBadge.setVisibility(playerHighlightNullViewGONEViewVISIBLE);
            CircularTextView.setBgColorInt(this.teamBadge, teamBadgeBackgroundColor);
            CircularTextView.setStrokeColor(this.teamBadge, teamBadgeTextColor);
            // The image binder receives the whole info object, even when it is null.
            TeamPreviewImageView.bindPlayerInfo(this.playerImage, playerInfo);
            ViewBindingAdapter.setBackground(this.teamNameText, teamNameBackground);
            TextViewBindingAdapter.setText(this.teamNameText, playerInfoTitle);
            this.teamNameText.setTextColor(teamNameTextColor);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so field changes never mark
    // anything dirty.
    return false;
  }
}
