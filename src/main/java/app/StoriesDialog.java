/*
 * Full-screen dialog that plays a list of stories, each a sequence of slides in a ViewPager2 whose
 * swiping is turned off, so only the controller methods change slides. showStory binds the header,
 * then builds the pager at a resume position and its progress bars, then adds the call-to-action
 * overlay for the current slide. Slide and story navigation moves the pager, tracks a show event
 * and rebuilds the bars; stepping past either end switches story or dismisses. A handler task
 * polls the current bar every 100 ms and advances once it is full, while markViewed starts the
 * animator that fills it over the slide's duration.
 */
package app;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.google.android.material.textview.MaterialTextView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import internal.ViewConfig;
import o.Action;
import o.ActivityUtils;
import o.DimensionUtils;
import o.FlowEvents;
import o.Layout;
import o.Slide;
import o.Story;

public class StoriesDialog extends Dialog implements StoryController {

  /**
   * Picks the bar whose child index equals the pager's current item, or null when the container is
   * missing or has fewer bars than that index.
   */
  public final ProgressBar currentProgressBar() {
    int i = viewPager.getCurrentItem();
    if (progressContainer != null && i < progressContainer.getChildCount()) {
      return (ProgressBar) progressContainer.getChildAt(i);
    }
    return null;
  }
  public ImageView storyThumbnail;
  public MaterialTextView storyTitle;
  public ImageView closeButton;
  public FrameLayout storyFrame;
  public ViewPager2 viewPager;
  public View ctaView;
  public LinearLayout progressContainer;
  /**
   * Index into stories; currentStory, currentSlide and the rebuild methods all read it, so it must
   * stay in range.
   */
  public int storyIndex;
  public List<Story> stories;
  public StoryGroup storyGroup;
  public ObjectAnimator progressAnimator;
  public final StoryListeners.DismissListener dismissListener;
  /**
   * Maps a story id to the slide index last reached; setupPager resumes one slide after it.
   */
  public Map<String, Integer> storyPositions = new HashMap<>();
  public Handler handler = new Handler();
  /**
   * Keyed by slide id; setupProgressBars restarts the fill animation for slides listed here.
   */
  public HashMap<String, Boolean> viewedStories = new HashMap<>();
  /**
   * Holds the active polling task so stopProgressUpdates can remove it; it is null while nothing
   * is polling.
   */
  public Runnable progressRunnable;
  /**
   * Kept so setupPager can unregister the previous callback before adding one for the new adapter;
   * without that, callbacks would pile up across stories.
   */
  private ViewPager2.OnPageChangeCallback slideChangeCallback;

  public final Slide currentSlide() {
    return currentStory().slides.get(viewPager.getCurrentItem());
  }

  public final ViewPager2.PageTransformer pageTransformer = new StoryPageTransformer();

  public final Story currentStory() {
    return stories.get(storyIndex);
  }

  /**
   * isLastSlide compares the slide count with the position plus one: with 4 slides and current
   * item 3, 4 == 3 + 1 gives true.
   */
  public final void trackSlideShown() {
    String story_id = currentStory().storyId;
    String slider_id = currentSlide().slideId;
    int currentPosition = viewPager.getCurrentItem();
    boolean isLastSlide = currentStory().slides.size() == currentPosition + 1;
    StoryEventTracker.track(story_id, slider_id, "show", "", isLastSlide);
    StoryEvents.post(new SlideShownEvent(story_id, currentPosition));
  }

  public StoriesDialog(Context context, List<Story> data, int index, StoryGroup storyGroup, Map<String, Integer> storyPositions, StoryListeners.DismissListener dismissListener) {
    super(context, R.style.plotline_dialog_fullscreen);
    this.stories = data;
    this.storyIndex = index;
    this.storyGroup = storyGroup;
    this.storyPositions = storyPositions;
    this.dismissListener = dismissListener;
    // Raises the global showing flag; dismiss lowers it again.
    StoriesSdk.setStoriesShowing(true);
  }

  /**
   * Static accessors that let the anonymous polling runnable reach the bar and the handler.
   */
  public static ProgressBar progressBarOf(StoriesDialog dialog) {
    return dialog.currentProgressBar();
  }

  public static Handler handlerOf(StoriesDialog dialog) {
    return dialog.handler;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.plotline_dialog_stories);
    storyFrame = findViewById(R.id.plotline_fl_story);
    viewPager = findViewById(R.id.view_pager_stories);
    viewPager.setPageTransformer(pageTransformer);
    viewPager.setUserInputEnabled(false);
    storyThumbnail = findViewById(R.id.story_thumbnail);
    storyTitle = findViewById(R.id.tv_story_title);
    closeButton = findViewById(R.id.iv_close_button);
    progressContainer = findViewById(R.id.progress_container);

    // A failure while building the first story is printed and swallowed, so the window sizing, the
    // slide-in animation and the close listener are still set up.
    try {
      showStory();
    } catch (Exception e) {
      e.printStackTrace();
    }

    Window window = getWindow();
    if (window != null)
      window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    Animation slideUp = AnimationUtils.loadAnimation(getContext(), R.anim.plotline_story_slide_in_bottom);
    getWindow().getDecorView().startAnimation(slideUp);
    closeButton.setOnClickListener(new CloseButtonListener(this));
  }

  public final void showStory() {
    // Order matters: setupPager sets the current item, which updateStoryView reads to choose the
    // slide's overlay.
    bindStoryHeader();
    setupPager();
    updateStoryView();
  }

  private final void closeDialog() {
    dismiss();
  }

  /**
   * This method utilizes Glide library to download and set image/gif in Imageview.
   */
  public void bindStoryHeader() {
    Story story = stories.get(storyIndex);

    // The title is styled with the group's titleStyle and a default Layout.
    internal.ViewFactory.applyTextStyle(storyTitle.getContext(), new Layout(), storyGroup.titleStyle, storyTitle, story.storyTitle, true);

    String story_url = story.thumbnailImg;

    Glide.with(storyThumbnail.getContext())
            .load(story_url)
            .apply(new ThumbnailOptions())
            .into(storyThumbnail);

    Glide.with(closeButton.getContext())
            .load(storyGroup.closeIconUrl)
            .into(closeButton);
  }

  public final void setupPager() {
    Story story = currentStory();
    // Resume position: a stored index moves one slide ahead, wrapping to 0 after the last. With 4
    // slides, stored 1 gives 2, stored 3 gives 0, and no stored value (-1) gives 0.
    int POSITION;
    if (storyPositions.containsKey(story.storyId)) {
      POSITION = storyPositions.get(story.storyId);
    } else {
      POSITION = -1;
    }

    if (story.slides.size() - 1 > POSITION) {
      POSITION++;
    } else {
      POSITION = 0;
    }
    // The dialog passes itself as the controller so that slides can call the navigation and pause
    // methods.
    StoryPagerAdapter storyPagerAdapter = new StoryPagerAdapter((FragmentActivity) ActivityUtils.getActivity(getContext()), stories.get(storyIndex).slides, storyGroup, this, story);
    viewPager.setAdapter(storyPagerAdapter);
    // The old callback is removed before a new one is bound to the fresh adapter.
    if (slideChangeCallback != null)
      viewPager.unregisterOnPageChangeCallback(slideChangeCallback);
    slideChangeCallback = new SlideChangeCallback(storyPagerAdapter);
    viewPager.registerOnPageChangeCallback(slideChangeCallback);
    // The bars and the show event are built after the item is set, because both read
    // getCurrentItem.
    viewPager.setCurrentItem(POSITION);
    setupProgressBars();
    trackSlideShown();
  }

  @Override
  public void previousSlide() {
    int currentSlide = viewPager.getCurrentItem();
    if (currentSlide > 0) {
      // Jumps without smooth scrolling, then tracks the show event, rebuilds the bars for the new
      // position and swaps the overlay.
      viewPager.setCurrentItem(currentSlide - 1, false);
      trackSlideShown();
      setupProgressBars();
      updateStoryView();
    } else
      previousStory();
  }

  @Override
  public void previousStory() {
    // The earlier story reopens at its resume position from storyPositions, not necessarily at its
    // last slide.
    if (storyIndex > 0) {
      storyIndex--;
      showStory();
    } else
      dismiss();
  }

  @Override
  public void nextSlide() {
    int currentSlide = viewPager.getCurrentItem();
    // A missing adapter is treated as being at the end, so control passes to nextStory.
    if (viewPager.getAdapter() != null && currentSlide < viewPager.getAdapter().getItemCount() - 1) {
      viewPager.setCurrentItem(currentSlide + 1, false);
      trackSlideShown();
      setupProgressBars();
      updateStoryView();
    } else
      nextStory();
  }

  @Override
  public void nextStory() {
    // After the last story the dialog closes instead of wrapping around.
    if (storyIndex < stories.size() - 1) {
      storyIndex++;
      showStory();
    } else
      dismiss();
  }

  /**
   * Jumps straight to a given slide with the same tracking, progress and overlay refresh as the
   * step methods.
   */
  public void showSlide(int position) {
    viewPager.setCurrentItem(position, false);
    trackSlideShown();
    setupProgressBars();
    updateStoryView();
  }

  @Override
  public void pauseStory() {
    // Every fade starts from its fixed end value rather than the current alpha; a null view such
    // as a missing overlay is skipped.
    fadeOut(storyTitle);
    fadeOut(storyThumbnail);
    fadeOut(progressContainer);
    fadeOut(closeButton);
    fadeOut(ctaView);

    // Pausing both the animator and the polling freezes the bar, so the slide cannot advance while
    // it is held.
    if (progressAnimator != null && progressAnimator.isRunning())
      progressAnimator.pause();

    stopProgressUpdates();
  }

  @Override
  public void resumeStory() {
    fadeIn(storyTitle);
    fadeIn(storyThumbnail);
    fadeIn(progressContainer);
    fadeIn(closeButton);
    fadeIn(ctaView);

    // Only a paused animator resumes; polling restarts with a new runnable.
    if (progressAnimator != null && progressAnimator.isPaused())
      progressAnimator.resume();

    startProgressUpdates();
  }

  @Override
  public void closeStory() {
    dismiss();
  }

  @Override
  public void onCtaClick() {
    // With no button action in the overlay, the click does nothing: no tracking and no dismiss.
    Action layout = findAction(currentSlide().overlayLayout);
    if (layout == null) return;

    // The action type selects the branch, the target carries the payload, and the effect is
    // reported as the click event's value.
    String key = layout.action;
    String keyValuePair = layout.target;
    String id = layout.effect;
    String platform = layout.platform;
    Context context = ActivityUtils.getActivity(getContext());
    if (key != null) {
      switch (key) {
        case "REDIRECT":
          if (keyValuePair != null && platform.equals("ANDROID")) {
            try {
              // A registered redirect listener takes precedence; otherwise the target is opened
              // with a VIEW intent on the host activity.
              if (StoriesSdk.getInstance().getRedirectListener() != null)
                StoriesSdk.getInstance().getRedirectListener().onRedirect(keyValuePair);
              else {
                Intent i = new Intent("android.intent.action.VIEW");
                i.setData(Uri.parse(keyValuePair));
                if (context != null)
                  context.startActivity(i);
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
          break;
        case "COPY_TEXT":
          if (keyValuePair != null) {
            try {
              // The target must be JSON with copyText and copyToast. A missing key throws, and the
              // exception is printed; when only copyToast is missing, the clipboard has already
              // been set.
              JSONObject jsonObject = new JSONObject(keyValuePair);
              ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
              ClipData clip = ClipData.newPlainText("Stories", jsonObject.getString("copyText"));
              clipboard.setPrimaryClip(clip);
              Toast.makeText(context, jsonObject.getString("copyToast"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
          break;
        case "CALLBACK":
          if (keyValuePair != null && platform.equals("ANDROID")) {
            try {
              // Each top-level key of the target JSON is copied with its value read by getString;
              // without a callback listener the parsed object is dropped.
              JSONObject component = new JSONObject(keyValuePair);
              if (StoriesSdk.getInstance().getCallbackListener() != null) {
                HashMap<String,String> kvPair = new HashMap<>();
                Iterator<String> keys = component.keys();
                while(keys.hasNext()){
                  String keyStr = keys.next();
                  String value = component.getString(keyStr);
                  kvPair.put(keyStr, value);
                }
                StoriesSdk.getInstance().getCallbackListener().onCallback(kvPair);
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
          break;
        case "REQUEST_PUSH_PERMISSION":
          if (keyValuePair != null) {
            try {
              // A non-null target is enough here, because its contents are not read.
              NotificationPermissionHelper.requestPermission(ActivityUtils.getActivity(getContext()));
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
          break;
        case "REDIRECT_TO_SETTINGS":
          if (keyValuePair != null) {
            try {
              NotificationPermissionHelper.openSettings(ActivityUtils.getActivity(getContext()));
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
          break;
      }
    }
    // Whichever branch ran, including an unknown action type or a failed one, the click is tracked
    // and the dialog closes.
    StoryEventTracker.track(currentStory().storyId, currentSlide().slideId, "click", id, false);
    dismiss();
  }

  /**
   * Recursively looks up the linked Action for given Layout node
   *
   * @param layout The CTALayout node that triggered a click event
   * @return If the node is a button, return its action. Else recursively inspect
   * the child layouts
   */
  public Action findAction(Layout layout) {
    // Depth-first search in child order: the first BUTTON found wins and its onAction is returned
    // even if null, without searching below it. Nodes that are not buttons need a non-null layouts
    // list.
    if (layout.layoutType.equals("BUTTON"))
      return layout.onAction;

    for (Layout child : layout.layouts) {
      Action action = findAction(child);
      if (action != null)
        return action;
    }

    return null;
  }

  @Override
  public void dismiss() {
    // Besides closing the window, dismiss halts the fill animation, notifies the listener, clears
    // the global showing flag and cancels polling.
    super.dismiss();
    if (progressAnimator != null)
      progressAnimator.pause();

    if (dismissListener != null)
      dismissListener.onDismiss();

    StoriesSdk.setStoriesShowing(false);
    stopProgressUpdates();
  }

  @Override
  public void markViewed() {
    // Recording the slide makes later rebuilds of the bars restart its fill; the animator starts
    // on the current bar with the slide's duration.
    viewedStories.put(currentSlide().slideId, true);
    animateProgress(currentProgressBar(), currentSlide());
  }

  public final void updateStoryView() {
    // Rebuilds the call-to-action overlay for the current slide; without a host activity it
    // returns before removing the old overlay.
    Slide slide = stories.get(storyIndex).slides.get(viewPager.getCurrentItem());
    ViewConfig config = new ViewConfig();
    config.actionId = slide.slideId;
    config.layout = slide.overlayLayout;
    Activity activity = ActivityUtils.getActivity(getContext());
    if (activity == null) return;

    storyFrame.removeView(ctaView);
    // The action arguments are ignored; onCtaClick looks the action up again from the current
    // slide's layout.
    View view = internal.ViewFactory.createView(activity, config, new FlowEvents.ActionListener() {
      @Override
      public void onAction(String actionType, String actionValue, String actionId, String platform, String payload, boolean shouldDismiss, boolean isPrimary) {
        StoriesDialog.this.onCtaClick();
      }
    });
    ctaView = view;
    if (view != null) {
      // The overlay is wrapped to its content and pinned to the bottom centre of the story frame.
      view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
      storyFrame.addView(ctaView);
      ViewAnimations.animateIn(ctaView);
    }
  }

  // Polls the current progress bar and moves to the next slide once it is full
  public final void startProgressUpdates() {
    // Each tick either advances, when the bar is full, or reposts itself 100 ms later. After it
    // advances, nextSlide's rebuild of the bars starts a new runnable, and a null bar just keeps
    // it polling.
    progressRunnable = new Runnable() {
      @Override
      public void run() {
        ProgressBar progressBar = StoriesDialog.progressBarOf(StoriesDialog.this);
        if (progressBar != null && progressBar.getProgress() >= 100) {
          StoriesDialog.this.nextSlide();
        } else {
          StoriesDialog.handlerOf(StoriesDialog.this).postDelayed(this, 100);
        }
      }
    };
    handler.post(progressRunnable);
  }

  public static void fadeOut(View view) {
    if (view == null)return;

    // A 300 ms alpha fade.
    ObjectAnimator fadeOut = ObjectAnimator.ofFloat(view, View.ALPHA, 1, 0);
    fadeOut.setDuration(300);
    fadeOut.start();
  }
  public static void fadeIn(View view) {
    if (view == null) return;

    ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, View.ALPHA, 0, 1);
    fadeIn.setDuration(300);
    fadeIn.start();
  }

  public final void animateProgress(ProgressBar progressBar, Slide data) {
    // Fills the bar from 0 to 100 at constant speed over the slide's duration; with 5000 ms it
    // gains 2 units every 100 ms poll, so the poll sees 100 at most about 100 ms after the end.
    progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", 0, 100);
    progressAnimator.setDuration(data.duration);
    progressAnimator.setInterpolator(new LinearInterpolator());
    progressAnimator.start();
  }

  public final void stopProgressUpdates() {
    if (progressRunnable != null) {
      // Removing the task and nulling the field stops the reposting loop and marks polling as
      // idle.
      handler.removeCallbacks(progressRunnable);
      progressRunnable = null;
    }
  }

  public final void setupProgressBars() {
    // Polling stops while the bars are rebuilt from scratch, so the old task cannot act on bars
    // being replaced.
    progressContainer.removeAllViews();
    stopProgressUpdates();

    int size = stories.get(storyIndex).slides.size();
    double width = progressBarWidth(size);
    double margin = DimensionUtils.dpToPx(3);

    for (int i = 0; i < size; i++) {
      ProgressBar progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);

      // Filled portion white, remaining track grey.
      int inProgressColor = Color.parseColor("#ffffff");
      int noProgressColor = Color.parseColor("#898989");

      ProgressBarTint.setProgressColor(progressBar, inProgressColor);
      ProgressBarTint.setTrackColor(progressBar, noProgressColor);

      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) width, ViewGroup.LayoutParams.WRAP_CONTENT);
      // Every bar except the last gets a 3 dp right margin, which matches the gaps subtracted in
      // progressBarWidth.
      if (i < size-1)
        params.setMargins(0, 0, (int) margin, 0);
      progressBar.setLayoutParams(params);

      progressContainer.addView(progressBar);

      // Slides before the current one show full and the rest empty; the current bar fills only
      // once markViewed runs.
      if(i < viewPager.getCurrentItem()) {
        progressBar.setProgress(100);
      } else {
        progressBar.setProgress(0);
      }
    }

    startProgressUpdates();
    // A slide already viewed has its animation restarted straight away.
    if(viewedStories.containsKey(currentSlide().slideId)) {
      markViewed();
    }
  }

  public final double progressBarWidth(int length) {
    // Window width minus the gaps, shared equally: a 1080 px window with 9 px gaps and 4 slides
    // gives (1080 − 27) / 4 = 263.25, and the cast truncates that to 263.
    return (DimensionUtils.getWindowWidth(getContext()) - (double) DimensionUtils.dpToPx(3) * (length - 1)) / length;
  }

  /**
   * Static route to closeDialog, which simply dismisses.
   */
  public static void dismissDialog(StoriesDialog dialog) {
    dialog.closeDialog();
  }
}
