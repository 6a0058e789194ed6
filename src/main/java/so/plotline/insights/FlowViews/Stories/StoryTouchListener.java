/*
 * Turns touches on a story slide into StoryCallback events. Every event first goes through a
 * GestureDetector whose inner listener maps long presses, flings and single taps to callback
 * calls; onTouch itself only handles the end of a long press. A long press sets the fragment's
 * flag and pauses video, and the following up or cancel event calls onRelease, restarts video and
 * clears the flag.
 */
package so.plotline.insights.FlowViews.Stories;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class StoryTouchListener implements View.OnTouchListener {
    public GestureDetector gestureDetector;
    public final StoryFragment fragment;
    public final String type;

    public StoryTouchListener(StoryFragment fragment, String type) {
        this.fragment = fragment;
        this.type = type;
        gestureDetector = new GestureDetector(fragment.getContext(), new GestureListener());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The detector sees every event first, so onLongPress may already have set the flag
        // checked below.
        gestureDetector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if(StoryFragment.isLongPressed(fragment)) {
                StoryFragment.getCallback(fragment).onRelease();

                if(type != null && type.equals("VIDEO")) {
                    fragment.videoView.startVideo();
                }

                StoryFragment.setLongPressed(fragment, false);
            }
        }
        // Returning true for all events keeps the rest of the gesture coming to this view.
        return true;
    }


    public static void pauseStory(StoryTouchListener listener) {
        listener.pause();
    }


    public static void resumeStory(StoryTouchListener listener) {
        listener.resume();
    }

    public static void swipeRight(StoryTouchListener listener) {
        listener.swipeRight();
    }

    public static void swipeDown(StoryTouchListener listener) {
        listener.swipeDown();
    }


    public static void handleTap(StoryTouchListener listener, MotionEvent event) {
        listener.handleTap(event);
    }

    public final void pause() {
        StoryFragment.getCallback(fragment).onPause();
    }

    public final void resume() {
        StoryFragment.getCallback(fragment).onResume();
    }

    public final void swipeRight() {
        StoryFragment.getCallback(fragment).onSwipeRight();
    }

    public final void swipeDown() {
        StoryFragment.getCallback(fragment).onSwipeDown();
    }

    public final void handleTap(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Tap side is judged against the media width: with width 1080 a tap at x 600 calls
            // onNext and one at x 400 calls onPrevious. For any other type width stays 0, so every
            // tap right of x 0 goes next.
            float width = 0;

            if(type != null && type.equals("IMAGE")) {
                width = fragment.storyImage.getWidth();
            } else if (type != null && type.equals("VIDEO")) {
                width = fragment.mediaContainer.getWidth();
            }
            if (event.getX() > width / 2) {
                StoryFragment.getCallback(fragment).onNext();
            } else {
                StoryFragment.getCallback(fragment).onPrevious();
            }
        }
    }

    public class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
            StoryFragment.setLongPressed(fragment, true);

            if(type != null && type.equals("VIDEO")) {
                fragment.videoView.pauseVideo();
            }

            StoryFragment.getCallback(fragment).onLongPressStart();
        }

        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            float distanceX = event2.getX() - event1.getX();
            float distanceY = event2.getY() - event1.getY();

            // A horizontal fling needs horizontal travel to dominate and both distance and speed
            // over 100; e.g. dx -150, dy 40, vx -800 pauses the story, while a rightward one calls
            // onSwipeRight.
            if (Math.abs(distanceX) > Math.abs(distanceY) && Math.abs(distanceX) > 100 && Math.abs(velocityX) > 100) {
                if (distanceX > 0) {
                    swipeRight(StoryTouchListener.this);
                } else {
                    pauseStory(StoryTouchListener.this);
                }
                return true;
            }

            // Reached only when the horizontal test failed, and needs no dominance: a downward
            // fling calls onSwipeDown and an upward one resumes.
            if (Math.abs(distanceY) > 100 && Math.abs(velocityY) > 100) {
                if (distanceY > 0) {
                    swipeDown(StoryTouchListener.this);
                } else {
                    resumeStory(StoryTouchListener.this);
                }
                return true;
            }

            return false;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // onSingleTapUp receives the up event, so handleTap's ACTION_UP check passes for every
            // single tap.
            handleTap(StoryTouchListener.this, e);
            return super.onSingleTapUp(e);
        }
    }
}
