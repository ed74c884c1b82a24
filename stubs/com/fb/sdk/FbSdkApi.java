// Stand-in for the social sign-in SDK: no service is reached; init only logs.
package com.fb.sdk;

import android.app.Activity;
import android.util.Log;

public class FbSdkApi {

    public static void init(Activity activity) {
        Log.i("FbSdkApi", "init for " + activity.getLocalClassName());
    }
}
