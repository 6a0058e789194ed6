// Stand-in for Google IMA's FriendlyObstruction (IMA is not served); only the members this app
// calls.
package com.google.ads.interactivemedia.v3.api;

import android.view.View;

public interface FriendlyObstruction {
    View getView();

    FriendlyObstructionPurpose getPurpose();

    String getDetailedReason();
}
