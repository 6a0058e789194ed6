/*
 * Receives the SDK's init callbacks and forwards them to two optional Kotlin callbacks while
 * logging each outcome. A migration start is only logged. A failure logs the message and the
 * throwable, then runs the failure callback. A success runs the success callback first and logs
 * afterwards.
 */
package o;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.InitResultHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SendbirdInitHandler implements InitResultHandler {
    /**
     * Either callback may be null, and a null callback is skipped.
     */
    final Function0<Unit> onFailure;
    final Function0<Unit> onSuccess;

    SendbirdInitHandler(Function0<Unit> onFailure, Function0<Unit> onSuccess) {
        this.onFailure = onFailure;
        this.onSuccess = onSuccess;
    }

    @Override
    public void onMigrationStarted() {
        AppLogger.log("Sendbird Migration Started");
    }

    @Override
    public void onInitFailed(SendbirdException sendbirdException) {
        // The exception must be non-null, and the check happens before anything is logged or
        // invoked.
        Intrinsics.checkNotNullParameter((Object) sendbirdException, "");
        AppLogger.log("Sendbird Init Failed with exception: " + sendbirdException.getMessage());
        AppLogger.logError((Throwable) sendbirdException);
        Function0<Unit> callback = this.onFailure;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public void onInitSucceed() {
        // The callback runs before the success log line, so anything it logs appears first.
        Function0<Unit> callback = this.onSuccess;
        if (callback != null) {
            callback.invoke();
        }
        AppLogger.log("Sendbird Init Succeed");
    }
}
