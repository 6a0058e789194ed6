package app;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public class TabIndicatorInterpolator extends IndicatorInterpolator {
    // Fades the indicator out over the first half of the offset and back in at the end tab over the second half
    @Override
    void updateIndicator(TabLayout tabLayout, View startTitle, View endTitle, float positionOffset, Drawable indicator) {
        // The indicator jumps to the end tab once the offset reaches 0.5, at the point where it is
        // fully faded.
        RectF indicatorBounds = indicatorRect(tabLayout, !(positionOffset < 0.5F) ? endTitle : startTitle);
        float alpha = positionOffset < 0.5F ? AnimationMath.lerp(1.0F, 0.0F, 0.0F, 0.5F, positionOffset) : AnimationMath.lerp(0.0F, 1.0F, 0.5F, 1.0F, positionOffset);
        // Only the horizontal bounds follow the tab; top and bottom keep the drawable's current
        // values.
        indicator.setBounds((int)indicatorBounds.left, indicator.getBounds().top, (int)indicatorBounds.right, indicator.getBounds().bottom);
        // Drawable alpha takes 0 to 255, so an alpha of 0.5 becomes 127.
        indicator.setAlpha((int)(alpha * 255.0F));
    }

}
