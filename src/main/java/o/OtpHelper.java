/*
 * Builds javascript: URLs that, loaded into a WebView, find OTP page elements, watch or focus the
 * input, fill and submit a code, or click a resend link. They report back through
 * window.JSInterface. Element arguments are JavaScript expressions spliced in verbatim, and only
 * the OTP value is escaped. The class also matches page URLs and SMS texts against supplied
 * regular expressions, and giveotp wraps its SMS checks in an OtpParseResult.
 */
package o;

import com.alralin.graphql.api.GetNetBankingConfigQuery;
import com.alralin.graphql.api.GetOTPReadConfigQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.jvm.internal.Intrinsics;

public final class OtpHelper {
    public static final OtpHelper INSTANCE = new OtpHelper();

    private OtpHelper() {
    }

    public static final String focusOtpInputScript(String otpInput) {
        Intrinsics.checkNotNullParameter(otpInput, "otpInput");
        StringBuilder sb = new StringBuilder();
        sb.append("javascript:(function() {  var inputText = ");
        sb.append(otpInput);
        sb.append(";  inputText.focus(); })();");
        return sb.toString();
    }

    /**
     * The OTP is the argument of the immediately invoked function rather than part of its body, so
     * it is read as a string value; for example 12'3 is emitted as '12\'3'.
     */
    public static final String fillOtpScript(String otpInput, String submitButton, String otpValue) {
        Intrinsics.checkNotNullParameter(otpValue, "otpValue");
        StringBuilder sb = new StringBuilder();
        sb.append("javascript:(function(inputvalue) {  var inputText = ");
        sb.append(otpInput);
        sb.append("; inputText.value = inputvalue;  var submitButton = ");
        sb.append(submitButton);
        sb.append("; submitButton.click(); })('");
        // escaped so the value stays inside the single-quoted JS string
        sb.append(otpValue.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r"));
        sb.append("');");
        return sb.toString();
    }

    /**
     * When hasResendLink is false, resendLink is never evaluated and the third flag sent to
     * elementsExist is always true.
     */
    public static final String elementsExistScript(boolean hasResendLink, String otpInput, String submitButton, String resendLink) {
        Intrinsics.checkNotNullParameter(otpInput, "otpInput");
        Intrinsics.checkNotNullParameter(submitButton, "submitButton");
        StringBuilder sb = new StringBuilder();
        if (hasResendLink) {
            sb.append("javascript:( function() {  var inputText = ");
            sb.append(otpInput);
            sb.append(";  var submitButton = ");
            sb.append(submitButton);
            sb.append(";  var resendLink = ");
            sb.append(resendLink);
            sb.append(";  if(inputText) { inputText.addEventListener('focus', function() { window.JSInterface.onInputFocus(); }, false); }  var inputTextExist = false; var submitButtonExist = false; var resendLinkExist = false;  if(inputText) { inputTextExist = true; }  if(submitButton) { submitButtonExist = true; }  if(resendLink) { resendLinkExist = true; }  window.JSInterface.elementsExist(inputTextExist, submitButtonExist, resendLinkExist); })()");
        } else {
            sb.append("javascript:( function() {  var inputText = ");
            sb.append(otpInput);
            sb.append(";  var submitButton = ");
            sb.append(submitButton);
            sb.append(";  if(inputText) { inputText.addEventListener('focus', function() { window.JSInterface.onInputFocus(); }, false); }  var inputTextExist = false; var submitButtonExist = false;  if(inputText) { inputTextExist = true; }  if(submitButton) { submitButtonExist = true; }  window.JSInterface.elementsExist(inputTextExist, submitButtonExist, true); })()");
        }
        return sb.toString();
    }

    /**
     * Attaches only the focus listener, without reporting which elements exist.
     */
    public static final String inputFocusListenerScript(String otpInput) {
        Intrinsics.checkNotNullParameter(otpInput, "otpInput");
        StringBuilder sb = new StringBuilder();
        sb.append("javascript:( function() {  var inputText = ");
        sb.append(otpInput);
        sb.append(";  if(inputText) { inputText.addEventListener('focus', function() { window.JSInterface.onInputFocus(); }, false); } })()");
        return sb.toString();
    }

    /**
     * Unlike the other scripts, the click runs without first checking that the element exists.
     */
    public static final String clickResendLinkScript(String resendLink) {
        Intrinsics.checkNotNullParameter(resendLink, "resendLink");
        StringBuilder sb = new StringBuilder();
        sb.append("javascript:(function() {  var resendLink = ");
        sb.append(resendLink);
        sb.append(";  resendLink.click(); })();");
        return sb.toString();
    }

    /**
     * Returns the first page in list order whose urlRegex is found anywhere in the url, since find
     * matches a substring, or null when none match. An invalid regex throws
     * PatternSyntaxException.
     */
    public static final GetOTPReadConfigQuery.PaymentPage findPaymentPage(List<GetOTPReadConfigQuery.PaymentPage> paymentPages, String url) {
        Intrinsics.checkNotNullParameter(paymentPages, "pages");
        Intrinsics.checkNotNullParameter(url, "url");
        int size = paymentPages.size();
        for (int i = 0; i < size; i++) {
            GetOTPReadConfigQuery.PaymentPage paymentPage = paymentPages.get(i);
            if (Pattern.compile(paymentPage.getUrlRegex()).matcher(url).find()) {
                return paymentPage;
            }
        }
        return null;
    }

    /**
     * notice picks the OTP page regex when true and the login page regex when false.
     */
    public static final GetNetBankingConfigQuery.NetBankingPaymentPage findNetBankingPage(List<GetNetBankingConfigQuery.NetBankingPaymentPage> paymentPages, String url, boolean notice) {
        Intrinsics.checkNotNullParameter(paymentPages, "pages");
        Intrinsics.checkNotNullParameter(url, "url");
        int size = paymentPages.size();
        for (int i = 0; i < size; i++) {
            GetNetBankingConfigQuery.NetBankingPaymentPage netBankingPaymentPage = paymentPages.get(i);
            String otpUrlRegex = notice ? netBankingPaymentPage.getOtpUrlRegex() : netBankingPaymentPage.getLoginPageUrlRegex();
            // A null regex becomes the empty pattern, which find matches at position 0 of any url,
            // so such a page matches every url.
            if (otpUrlRegex == null) {
                otpUrlRegex = "";
            }
            if (Pattern.compile(otpUrlRegex).matcher(url).find()) {
                return netBankingPaymentPage;
            }
        }
        return null;
    }

    /**
     * All three checks run and every failure is recorded; for example, an unmatched sender with no
     * OTP gives [senderName, otp].
     */
    public static OtpParseResult giveotp(String sender, String senderRegex, String bodyRegex, String otpRegex, String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        ArrayList arrayList = new ArrayList();
        // The sender check is skipped when sender is null, and a null regex becomes the empty
        // pattern, which always matches.
        if (sender != null && !Pattern.compile(senderRegex == null ? "" : senderRegex).matcher(sender).find()) {
            arrayList.add("senderName");
        }
        if (!Pattern.compile(bodyRegex == null ? "" : bodyRegex).matcher(message).find()) {
            arrayList.add("smsBody");
        }
        Matcher matcher = Pattern.compile(otpRegex == null ? "" : otpRegex).matcher(message);
        if (!matcher.find()) {
            arrayList.add("otp");
        }
        // group(0) is read only when the list is empty, which means find succeeded; for example,
        // \d{6} on "Code 123456" yields 123456.
        return !arrayList.isEmpty() ? new OtpParseResult(false, null, arrayList) : new OtpParseResult(true, matcher.group(0), null);
    }
}
