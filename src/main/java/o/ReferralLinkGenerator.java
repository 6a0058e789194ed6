package o;

import android.content.Context;

import com.appsflyer.share.LinkGenerator;
import com.appsflyer.share.ShareInviteHelper;

import io.reactivex.Observable;

/**
 * The attribution SDK's referral link for a referral code, made as AppsFlyerAnalytics'
 * generateReferralLink makes it: one link, or the SDK's error.
 */
public final class ReferralLinkGenerator {
    private ReferralLinkGenerator() {
    }

    public static Observable<String> generate(Context context, String referralCode) {
        return Observable.create(exit -> {
            LinkGenerator linkGenerator = ShareInviteHelper.generateInviteUrl(context);
            linkGenerator.addParameter("af_adset", "redirectUrl_https://www.app-site.example/referral?referralCode=" + referralCode);
            linkGenerator.generateLink(context, new ReferralLinkListener(exit));
        });
    }
}
