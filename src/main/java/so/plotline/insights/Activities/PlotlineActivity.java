/*
 * Handles a link opened with a `token` query parameter. It stores the token in the shared
 * `SessionManager` session, marks the session logged in, then starts the host app's launch
 * activity. The activity finishes on every path.
 */
package so.plotline.insights.Activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import sdk.R;
import sdk.SessionManager;

public class PlotlineActivity extends Activity {
    public String getToken(Uri uri){
        return uri != null ? uri.getQueryParameter("token") : null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_plotline);

        String token = getToken(getIntent().getData());
        // Without a data URI or a `token` parameter, the session is left untouched and the app is
        // not relaunched.
        if(token == null){
            finish();
            return;
        }

        SessionManager.getSession().setLoggedIn(true);
        SessionManager.getSession().setToken(token);

        PackageManager pm = getPackageManager();
        Intent intent = pm.getLaunchIntentForPackage(getApplicationContext().getPackageName());
        startActivity(intent);

        finish();
    }
}
