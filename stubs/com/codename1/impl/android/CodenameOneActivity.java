/*
 * Stand-in for Codename One's Android port activity, which is served only as sources that need
 * libraries no reachable registry has. It holds just the members the app's wrapper uses.
 */
package com.codename1.impl.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CodenameOneActivity extends Activity {
    private boolean waitingForResult;

    /** The app's lifecycle object; the wrapper returns its controller. */
    protected Object getApp() {
        return null;
    }

    /** True while an activity started for a result has not answered yet. */
    public boolean isWaitingForResult() {
        return waitingForResult;
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        waitingForResult = true;
        super.startActivityForResult(intent, requestCode, options);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        waitingForResult = false;
        super.onActivityResult(requestCode, resultCode, data);
    }
}
