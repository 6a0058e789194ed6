/*
 * RxJava Function that ignores its input and returns the result of sending the captured OTP
 * request through the captured GraphQLApi; each apply call sends the request again.
 */
package o;

import com.app.dream11.model.GetOtpRequest;

public final class BaseMenuPresenter implements io.reactivex.functions.Function {
    public final GraphQLApi notify;
    public final GetOtpRequest showNotification;

    public BaseMenuPresenter(GraphQLApi requester, GetOtpRequest getOtpRequest) {
        this.notify = requester;
        this.showNotification = getOtpRequest;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        return this.notify.sendOtp(this.showNotification);
    }
}
