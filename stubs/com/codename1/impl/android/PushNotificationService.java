/*
 * Stand-in for Codename One's Android push service: the app's subclass names its push callback
 * and its activity; startServiceIfRequired starts that service.
 */
package com.codename1.impl.android;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.codename1.push.PushCallback;

public abstract class PushNotificationService extends Service {
    public abstract PushCallback getPushCallbackInstance();

    public abstract Class getStubClass();

    public static void startServiceIfRequired(Class service, Context context) {
        context.startService(new Intent(context, service));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
