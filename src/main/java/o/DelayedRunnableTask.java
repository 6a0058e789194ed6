/*
 * Waits a number of seconds on an AsyncTask background thread, then posts the runnable to the main
 * looper.
 */
package o;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

public class DelayedRunnableTask extends AsyncTask {
    public Runnable runnable;

    public Integer delaySeconds;

    public DelayedRunnableTask(Runnable runnable, Integer delaySeconds) {
        this.runnable = runnable;
        this.delaySeconds = delaySeconds;
    }

    public Void sleepSeconds()  {
        try {
            // Seconds become milliseconds, so 3 sleeps 3000 ms; an interruption only prints the
            // stack trace and ends the wait early.
            Thread.sleep(1000 * delaySeconds);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public Object doInBackground(Object[] params) {
        return sleepSeconds();
    }

    @Override
    public void onPostExecute(Object result) {
        runOnMain((Void) result);
    }

    public void runOnMain(Void aVoid) {
        super.onPostExecute(aVoid);
        // With a null runnable, nothing is posted.
        if (runnable != null) {
            final Handler handler = new Handler(Looper.getMainLooper());
            handler.post(runnable);
        }
    }
}
