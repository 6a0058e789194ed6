// Stand-in for the Hyper payment SDK's reply handler passed with each event (billing, not served).
package in.dortarix.hypersdk.data;

public interface DortarixResponseHandler {
    void onResponse(String response);
}
