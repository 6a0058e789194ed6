/*
 * Connects login callbacks to result emitters. The constructor registers LoginResultHandler with
 * LoginService, and any registration exception is swallowed. That handler turns success, cancel
 * and error callbacks into FbLoginResult values or errors. LoginDataHandler turns a graph response
 * into an FbLoginDataResult, combining the email from the JSON with token and id details from the
 * response.
 */
package core;

import com.app.dream11.model.FbLoginDataResult;
import com.app.dream11.model.FbLoginResult;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONObject;

public class FacebookLoginHelper {

    private final CallbackRegistry callbackRegistry;
    private final LoginResultHandler handler;

    public FacebookLoginHelper() {
        callbackRegistry = CallbackRegistry.Factory.create();
        handler = new LoginResultHandler();
        new LoginDataHandler();
        register();
    }

    public void register() {
        try {
            LoginService.getInstance().registerCallback(callbackRegistry, handler);
        } catch (Exception ignored) {
        }
    }


    final static class LoginResultHandler extends ResultEmitter<FbLoginResult> implements LoginCallback {

        private LoginResultHandler() {
        }

        @Override
        public void onSuccess(Object result) {
            // The untyped callback casts and delegates; a result that is not a LoginOutcome throws
            // ClassCastException here.
            onSuccess((LoginOutcome) result);
        }

        public void onSuccess(LoginOutcome result) {

            // The boolean is false here and true in onCancel, where the outcome is null.
            emitResult(new FbLoginResult(false, result));

        }


        @Override
        public void onCancel() {
            emitResult(new FbLoginResult(true, null));
        }

        @Override
        public void onError(FacebookException error) {
            emitError(error);
        }
    }

    final static class LoginDataHandler extends ResultEmitter<FbLoginDataResult> implements GraphRequest.GraphJSONObjectCallback {

        private LoginDataHandler() {
        }

        @Override
        public void onCompleted(JSONObject object, GraphResponse response) {
            try {
                response.$values();
                // The data result is built only when response.valueOf() is null; otherwise its
                // error is emitted.
                if (response.valueOf() == null) {
                    // optString yields an empty string when the email field is absent, so a
                    // missing email does not fail the result.
                    String e = object.optString("email");
                    LoginOutcome loginResult = (LoginOutcome) response.$values().HaptikSDK$d();
                    FbLoginDataResult result = new FbLoginDataResult(e, loginResult.getAccessToken().getToken(), loginResult.getUserId(), loginResult.getApplicationId());
                    emitResult(result);

                } else {
                    emitError(response.valueOf().TemplateStorageManager$storage$2());
                }

            } catch (Exception e) {
                // Any exception, such as a null object or a failed cast, is emitted as an error
                // instead of escaping the callback.
                emitError(e);
            }

        }
    }


}
