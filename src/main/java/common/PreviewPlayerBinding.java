/*
 * Abstract binding for a player card in a team preview. It holds a circular badge, a player image,
 * a team name label and a bindable PreviewPlayerInfo; subclasses supply the three views through
 * this constructor and bind the info to them.
 */
package common;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.teamselection.teampreivew.PreviewPlayerInfo;
import com.app.dream11.ui.CircularTextView;
import com.app.dream11.ui.TeamPreviewImageView;
import com.garmeza.design.textview.D11TextView;

public abstract class PreviewPlayerBinding extends ViewDataBinding {

  @Bindable
  protected PreviewPlayerInfo mPlayerInfo;

  public final CircularTextView teamBadge;

  public final TeamPreviewImageView playerImage;

  public final D11TextView teamNameText;

  protected PreviewPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularTextView teamBadge,
      TeamPreviewImageView playerImage, D11TextView teamNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.teamBadge = teamBadge;
    this.playerImage = playerImage;
    this.teamNameText = teamNameText;
  }
}
