/*
 * Declares four ways to start a UPI flow from an Activity, each taking an int result tag plus
 * intent strings and data. It also declares two queries, for UPI availability and for UPI apps,
 * that deliver their results to a ResponseListener rather than returning them.
 */
package o;

import android.app.Activity;
import android.content.Context;

import com.alralin.commons.ResponseListener;
import com.alralin.commons.upi.UPI;
import com.alralin.commons.upi.UpiAppsResponse;
import com.alralin.commons.upi.UpiAvailability;

public interface UpiLauncher {
	void launch(Activity activity,
				int resultTag,
				String intent,
				String intentData,
				String data);

	void launchApp(Activity activity,
				   int resultTag,
				   String intent,
				   String intentData,
				   String data);

	void launchIntent(Activity activity,
					  int resultTag,
					  String intent,
					  String intentData,
					  String data);

	void launchChooser(Activity activity,
					   int resultTag,
					   String intent,
					   String intentData,
					   String data);

	/**
	 * Unlike the other methods, this takes a UPI instance instead of an Activity or Context.
	 */
	void checkAvailability(UPI upi,
						   String intent,
						   String intentData,
						   ResponseListener<UpiAvailability> listener);

	void fetchUpiApps(Context activity,
					  String intent,
					  String intentData,
					  ResponseListener<UpiAppsResponse> listener);
}
