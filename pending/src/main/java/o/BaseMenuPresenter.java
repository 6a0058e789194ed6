package o;

import com.app.dream11.model.GetOtpRequest;

public final class BaseMenuPresenter implements TelephonyManagerCompat$Api23Impl {
    public final OtpRequester notify;
    public final GetOtpRequest showNotification;

    public BaseMenuPresenter(OtpRequester requester, GetOtpRequest getOtpRequest) {
        this.notify = requester;
        this.showNotification = getOtpRequest;
    }

    /**
     * Ignores the incoming value and issues an OTP request with the request object captured at
     * construction.
     */
    @Override
    public final Object apply(Object obj) throws Exception {
        return this.notify.requestOtp(this.showNotification);
    }
}
