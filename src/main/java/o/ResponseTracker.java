/*
 * Builds a JSON body from one study answer and posts it through the ApiService taken from
 * ServiceLocator; the call runs asynchronously and nothing comes back to the caller.
 */
package o;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import so.plotline.insights.Network.ApiService;

/** Saves a study answer on the SDK's backend (POST /sdk/save-response). */
public final class ResponseTracker {
    private ResponseTracker() {
    }

    public static void sendResponse(String studyId, String questionId, JSONArray answer, Boolean isCompleted) {
        JSONObject params = new JSONObject();
        // A JSON failure is only printed, and the body still goes out with the keys put before it.
        try {
            params.put("studyId", studyId);
            params.put("questionId", questionId);
            params.put("answer", answer);
            // A null isCompleted leaves the key out, since JSONObject.put with a null value
            // removes the key.
            params.put("isCompleted", isCompleted);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Failures in the service lookup or the call setup are caught and printed, so sendResponse
        // never throws.
        try {
            ApiService apiService = ServiceLocator.getInstance().getService(ApiService.class);
            // Both callbacks are empty, so success, error status and network failure are all
            // ignored.
            apiService.saveResponse(ServiceLocator.commonHeaders(null), params.toString()).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
