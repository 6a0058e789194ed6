package o;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.InitResultHandler;
import kotlin.jvm.internal.Intrinsics;

public final class SendbirdInitHandler implements InitResultHandler {
    final Callback<VoidResult> onFailure;
    final Callback<VoidResult> onSuccess;

    SendbirdInitHandler(Callback<VoidResult> onFailure, Callback<VoidResult> onSuccess) {
        this.onFailure = onFailure;
        this.onSuccess = onSuccess;
    }

    @Override
    public void onMigrationStarted() {
        AppLogger.log("Sendbird Migration Started");
    }

    @Override
    public void onInitFailed(SendbirdException sendbirdException) {
        Intrinsics.checkNotNullParameter((Object) sendbirdException, "");
        AppLogger.log("Sendbird Init Failed with exception: " + sendbirdException.getMessage());
        AppLogger.logError((Throwable) sendbirdException);
        Callback<VoidResult> callback = this.onFailure;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public void onInitSucceed() {
        Callback<VoidResult> callback = this.onSuccess;
        if (callback != null) {
            callback.invoke();
        }
        AppLogger.log("Sendbird Init Succeed");
    }
}
