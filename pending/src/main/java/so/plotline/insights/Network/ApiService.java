package so.plotline.insights.Network;

import java.util.Map;

import core.RequestHeaders;
import core.RequestHeader;
import core.StaticHeaders;
import core.PostEndpoint;
import core.DynamicEndpoint;
import core.EndpointUrl;
import retrofit2.Call;
import core.RequestPayload;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Declares the backend calls. Each takes the shared headers in statHeaders plus a string body, and
 * returns the raw response body.
 */
public interface ApiService {
    /**
     * Unlike most calls here, init and removePageCaptureUser declare no JSON Content-Type header,
     * so any content type has to come from the passed headers or the call layer.
     */
    @PostEndpoint(path = "/sdk/init")
    Call<ResponseBody> init(
            @RequestHeaders Map<String, String> statHeaders,
            @RequestPayload String body);

    @StaticHeaders(headers = "Content-Type: application/json")
    @PostEndpoint(path = "/sdk/push/token/register")
    Call<ResponseBody> registerPushToken(
            @RequestHeaders Map<String, String> statHeaders,
            @RequestPayload String body);

    @StaticHeaders(headers = "Content-Type: application/json")
    @PostEndpoint(path = "/sdk/attribute/register")
    Call<ResponseBody> registerAttribute(
            @RequestHeaders Map<String, String> statHeaders,
            @RequestPayload String body);

    @StaticHeaders(headers = "Content-Type: application/json")
    @PostEndpoint(path = "/sdk/event/track")
    Call<ResponseBody> trackEvent(
            @RequestHeaders Map<String, String> statHeaders,
            @RequestPayload String body);

    @StaticHeaders(headers = "Content-Type: application/json")
    @PostEndpoint(path = "/sdk/page/register")
    Call<ResponseBody> registerPage(
            @RequestHeaders Map<String, String> statHeaders,
            @RequestPayload String body);

    /**
     * The header parameter is named file_path but is sent as the "test-user-token" header.
     */
    @StaticHeaders(headers = "Content-Type: application/json")
    @PostEndpoint(path = "/sdk/page/get-upload-url")
    Call<ResponseBody> getUploadUrl(
            @RequestHeaders Map<String, String> statHeaders,
            @RequestHeader(name = "test-user-token") String file_path,
            @RequestPayload String body);

    @StaticHeaders(headers = "Content-Type: application/json")
    @PostEndpoint(path = "/sdk/campaign/trigger")
    Call<ResponseBody> triggerCampaign(
            @RequestHeaders Map<String, String> statHeaders,
            @RequestPayload String body);

    @StaticHeaders(headers = "Content-Type: application/json")
    @PostEndpoint(path = "/sdk/save-response")
    Call<ResponseBody> saveResponse(
            @RequestHeaders Map<String, String> statHeaders,
            @RequestPayload String body);

    @StaticHeaders(headers = "Content-Type: application/json")
    @PostEndpoint(path = "/sdk/push/save-permission")
    Call<ResponseBody> savePushPermission(
            @RequestHeaders Map<String, String> statHeaders,
            @RequestPayload String body);

    @StaticHeaders(headers = "Content-Type: application/json")
    @PostEndpoint(path = "/sdk/push/save-action")
    Call<ResponseBody> savePushAction(
            @RequestHeaders Map<String, String> statHeaders,
            @RequestPayload String body);

    @StaticHeaders(headers = "Content-Type: application/json")
    @PostEndpoint(path = "/sdk/flow/save-action")
    Call<ResponseBody> saveFlowAction(
            @RequestHeaders Map<String, String> statHeaders,
            @RequestPayload String body);

    @PostEndpoint(path = "/sdk/page/remove-page-capture-user")
    Call<ResponseBody> removePageCaptureUser(
            @RequestHeaders Map<String, String> statHeaders,
            @RequestPayload String body);

    @StaticHeaders(headers = "Content-Type: application/json")
    @PostEndpoint(path = "/sdk/event/register")
    Call<ResponseBody> registerEvent(
            @RequestHeaders Map<String, String> statHeaders,
            @RequestPayload String body);

    /**
     * Posts to a full URL supplied at call time, such as an upload URL returned by getUploadUrl,
     * with a prebuilt RequestBody. No shared headers are added here.
     */
    @DynamicEndpoint
    Call<ResponseBody> postBody(@EndpointUrl String endPointUrl, @RequestPayload RequestBody body);
}
