/*
 * Declares the Retrofit endpoints the SDK posts to. Each call except postBody sends a string body
 * plus a caller-built header map, and returns a Call<ResponseBody> that makes no request until it
 * is executed or enqueued. Paths start with "/", so Retrofit resolves them from the root of the
 * base URL's host rather than appending to the base path.
 */
package so.plotline.insights.Network;

import java.util.Map;

import retrofit2.http.HeaderMap;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

import retrofit2.Call;
import retrofit2.http.Body;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface ApiService {
    /**
     * Unlike most endpoints here, this one declares no Content-Type header, so the body's type
     * comes from the converter or from the supplied header map.
     */
    @POST("/sdk/init")
    Call<ResponseBody> init(
            @HeaderMap Map<String, String> statHeaders,
            @Body String body);

    @Headers("Content-Type: application/json")
    @POST("/sdk/push/token/register")
    Call<ResponseBody> registerPushToken(
            @HeaderMap Map<String, String> statHeaders,
            @Body String body);

    @Headers("Content-Type: application/json")
    @POST("/sdk/attribute/register")
    Call<ResponseBody> registerAttribute(
            @HeaderMap Map<String, String> statHeaders,
            @Body String body);

    @Headers("Content-Type: application/json")
    @POST("/sdk/event/track")
    Call<ResponseBody> trackEvent(
            @HeaderMap Map<String, String> statHeaders,
            @Body String body);

    @Headers("Content-Type: application/json")
    @POST("/sdk/page/register")
    Call<ResponseBody> registerPage(
            @HeaderMap Map<String, String> statHeaders,
            @Body String body);

    /**
     * The value passed as file_path is sent in the "test-user-token" request header, not in the
     * body.
     */
    @Headers("Content-Type: application/json")
    @POST("/sdk/page/get-upload-url")
    Call<ResponseBody> getUploadUrl(
            @HeaderMap Map<String, String> statHeaders,
            @Header("test-user-token") String file_path,
            @Body String body);

    @Headers("Content-Type: application/json")
    @POST("/sdk/campaign/trigger")
    Call<ResponseBody> triggerCampaign(
            @HeaderMap Map<String, String> statHeaders,
            @Body String body);

    @Headers("Content-Type: application/json")
    @POST("/sdk/save-response")
    Call<ResponseBody> saveResponse(
            @HeaderMap Map<String, String> statHeaders,
            @Body String body);

    @Headers("Content-Type: application/json")
    @POST("/sdk/push/save-permission")
    Call<ResponseBody> savePushPermission(
            @HeaderMap Map<String, String> statHeaders,
            @Body String body);

    @Headers("Content-Type: application/json")
    @POST("/sdk/push/save-action")
    Call<ResponseBody> savePushAction(
            @HeaderMap Map<String, String> statHeaders,
            @Body String body);

    @Headers("Content-Type: application/json")
    @POST("/sdk/flow/save-action")
    Call<ResponseBody> saveFlowAction(
            @HeaderMap Map<String, String> statHeaders,
            @Body String body);

    /**
     * Like init, this one declares no JSON Content-Type header.
     */
    @POST("/sdk/page/remove-page-capture-user")
    Call<ResponseBody> removePageCaptureUser(
            @HeaderMap Map<String, String> statHeaders,
            @Body String body);

    @Headers("Content-Type: application/json")
    @POST("/sdk/event/register")
    Call<ResponseBody> registerEvent(
            @HeaderMap Map<String, String> statHeaders,
            @Body String body);

    @POST
    Call<ResponseBody> postBody(@Url String endPointUrl, @Body RequestBody body);
}
