/*
 * Releases resources either directly on the calling thread or later on the main thread, through a
 * handler whose callback releases the resource carried in a message with code 1.
 */
package o;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class DelayedReleaseHandler {
    private boolean isReleasing;
    private final Handler handler = new Handler(Looper.getMainLooper(), new MessageCallback());

    // Releases at once unless a release is running or deferral is forced; otherwise posts to the main thread.
    void release(Resource<?> resource, boolean forceDefer) {
        synchronized (this) {
            if (!this.isReleasing && !forceDefer) {
                // The flag stays set during resource.release(), so a nested release made from
                // inside it on the same thread, where the monitor is reentrant, is posted instead
                // of run.
                this.isReleasing = true;
                resource.release();
                this.isReleasing = false;
            } else {
                this.handler.obtainMessage(1, resource).sendToTarget();
            }
        }
    }

    static final class MessageCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what != 1) {
                return false;
            }
            ((Resource<?>) msg.obj).release();
            return true;
        }
    }
}
