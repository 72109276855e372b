// Stand-in for the OneSignal push SDK: init only logs, no push service is reached.
package com.onesignal;

import android.content.Context;
import android.util.Log;

public class OneSignal {
    /**
     * The context is ignored and the builder has no settings.
     */
    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {
        public void init() {
            Log.i("OneSignal", "init");
        }
    }
}
