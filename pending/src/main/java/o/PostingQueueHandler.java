/*
 * Delivers queued events to an EventDispatcher on the looper's thread. enqueue adds a post and
 * sends a handler message only if none is active. handleMessage then drains the queue, delivering
 * posts until it is empty or maxMillisInsideHandleMessage has passed; in the latter case it sends
 * a new message so the looper can run other work first. handlerActive is the shared state tying
 * the two sides together.
 */
package o;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import org.greenrobot.eventbus.EventBusException;

public class PostingQueueHandler extends Handler implements EventPoster {
    private boolean handlerActive;
    private final EventDispatcher eventBus;
    private final int maxMillisInsideHandleMessage;
    private final PostQueue queue;

    public PostingQueueHandler(EventDispatcher eventBus, Looper looper, int maxMillisInsideHandleMessage) {
        super(looper);
        this.eventBus = eventBus;
        this.maxMillisInsideHandleMessage = maxMillisInsideHandleMessage;
        this.queue = new PostQueue();
    }

    @Override
    public void enqueue(SubscriberEntry subscription, Object event) {
        QueuedPost pendingPost = QueuedPost.obtain(subscription, event);
        synchronized (this) {
            this.queue.add(pendingPost);
            if (!this.handlerActive) {
                this.handlerActive = true;
                // Only the first enqueue after the handler goes idle sends a message; later posts
                // are picked up by the same drain.
                if (!sendMessage(obtainMessage())) {
                    throw new EventBusException("Could not send handler message");
                }
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        boolean rescheduled = false;
        boolean drained = false;
        try {
            long started = SystemClock.uptimeMillis();
            do {
                QueuedPost pendingPost = this.queue.poll();
                if (pendingPost == null) {
                    synchronized (this) {
                        // Polling again under the lock that enqueue holds closes the gap where a
                        // post is added after the first poll. Either the post is found here, or
                        // enqueue sees the flag cleared and sends a new message.
                        pendingPost = this.queue.poll();
                        if (pendingPost == null) {
                            this.handlerActive = false;
                            drained = true;
                            return;
                        }
                    }
                }
                this.eventBus.deliver(pendingPost);
            } while (SystemClock.uptimeMillis() - started < this.maxMillisInsideHandleMessage);
            if (!sendMessage(obtainMessage())) {
                throw new EventBusException("Could not send handler message");
            }
            rescheduled = true;
        } finally {
            // Set false on any exit other than a reschedule, including an exception from deliver,
            // so the next enqueue sends a fresh message. A drained queue already cleared it under
            // the lock.
            if (!drained) {
                this.handlerActive = rescheduled;
            }
        }
    }
}
