/*
 * Handles the launch-review-flow info reply: it releases the task from the owning client's service
 * connection and logs the event name. The bundle is not read.
 */
package o;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

class LaunchReviewInfoCallback extends ReviewFlowCallback {
    final ReviewClient outer;
    final ReviewLogger logger;
    final TaskCompletionSource taskCompletionSource;

    LaunchReviewInfoCallback(ReviewClient outer, ReviewLogger logger, TaskCompletionSource taskCompletionSource) {
        this.outer = outer;
        this.logger = logger;
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override
    public void onGetLaunchReviewFlowInfo(Bundle bundle) throws RemoteException {
        ServiceConnectionManager connection = this.outer.connection;
        // When the client has no connection, only the log call runs.
        if (connection != null) {
            connection.releaseTask(this.taskCompletionSource);
        }
        this.logger.log("onGetLaunchReviewFlowInfo");
    }
}
