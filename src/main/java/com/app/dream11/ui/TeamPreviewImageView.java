package com.app.dream11.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.app.dream11.teamselection.teampreivew.PreviewPlayerInfo;

import o.ImageLoader;

/**
 * The player picture of a team preview card: shows the squad image of the bound player.
 */
public class TeamPreviewImageView extends AppCompatImageView {
    public TeamPreviewImageView(Context context) {
        super(context);
    }

    public TeamPreviewImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TeamPreviewImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Binding adapter: loads the player's squad image; no player or no image clears the view. */
    public static void bindPlayerInfo(TeamPreviewImageView view, PreviewPlayerInfo playerInfo) {
        if (view == null) {
            return;
        }
        String url = playerInfo == null ? null : playerInfo.getSquadPlayerImage();
        if (TextUtils.isEmpty(url)) {
            view.setImageDrawable(null);
            return;
        }
        view.setContentDescription(playerInfo.getTitle());
        ImageLoader.load(url, view);
    }
}
