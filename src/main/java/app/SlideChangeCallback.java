/*
 * Page-change listener for a ViewPager2 that asks the story adapter to rebind the item at each
 * newly selected position.
 */
package app;

import androidx.viewpager2.widget.ViewPager2;

public class SlideChangeCallback extends ViewPager2.OnPageChangeCallback {

  public final StoryPagerAdapter adapter;

  public SlideChangeCallback(StoryPagerAdapter storyPagerAdapter) {
    this.adapter = storyPagerAdapter;
  }

  @Override
  public void onPageSelected(int index) {
    super.onPageSelected(index);

    // refresh the newly selected slide
    adapter.notifyItemChanged(index);
  }
}
