package app;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/** Slides of a story: the page leaving fades out as the next one comes in. */
public class StoryPageTransformer implements ViewPager2.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
    }
}
