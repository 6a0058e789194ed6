/*
 * Callback receiving an activity, its request code, result code and result intent.
 */
package o;

import android.app.Activity;
import android.content.Intent;

public interface ActivityResultListener {
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent);
}
