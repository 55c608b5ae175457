/*
 * Receives push broadcasts and routes them by action: C2DM registration results, incoming C2DM
 * messages, and boot completion. A registration is stored in SharedPreferences and in Codename One
 * Preferences, sent to the push server, and then passed to the app controller; an error is passed
 * on instead. A message goes to the controller when the activity is in the foreground, and
 * otherwise becomes a system notification that opens MyApplicationStub. Calls into the controller
 * are queued with callSerially so they run on the display thread, and happen only when the
 * controller implements PushCallback.
 */
package mobi.lanlavia.mytable;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import com.codename1.impl.android.AndroidImplementation;

public class PushReceiver extends BroadcastReceiver {
    private Context context;
    //--- Unique key for shared preferences access
    private static String PREFS_NAME = "c2dmPref";
    /**
     * The key name for the C2DM device registration in the SharedPreferences data
     */
    private static String REGISTRATION_KEY = "registrationKey";
    
    @Override
    public void onReceive(Context arg0, Intent intent) {
        // Stored before dispatch, because handleRegistration opens the preferences through this
        // field, not through its parameter.
        context = arg0;
        // Actions other than these three are ignored.
        if(intent.getAction().equals("com.google.android.c2dm.intent.REGISTRATION")) {
            handleRegistration(arg0,intent);
        } else if(intent.getAction().equals("com.google.android.c2dm.intent.RECEIVE")) {
            handleMessage(arg0,intent);
        } else if(intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {
            // After boot the push service is started only when AndroidImplementation reports no
            // Android Market on the device.
            if(!AndroidImplementation.hasAndroidMarket(arg0)){
                PushNotificationService.startServiceIfRequired(PushNotificationService.class, arg0);
            }
        }
    }

    private void handleRegistration(Context arg, Intent intent) {
        // Read before the branches, and used only in the success case, when neither error nor
        // unregistered is set.
        final String registration = intent.getStringExtra("registration_id");
        System.out.println("Push handleRegistration() received: " + registration);
        
        
        // An error takes precedence: when "error" is set, any registration id is ignored. The app
        // is told through pushRegistrationError(err, 0), passed as a Runnable rather than called
        // here.
        if (intent.getStringExtra("error") != null) {
            final String err = intent.getStringExtra("error");
            System.out.println("Push handleRegistration() error: " + err);
            
            final MyTableApp app = MyApplicationStub.getController();
            if(app instanceof com.codename1.push.PushCallback) {
                com.codename1.ui.Display.getInstance().callSerially(new Runnable() {
                    public void run() {
                        ((com.codename1.push.PushCallback)app).pushRegistrationError(err,0);
                    }
                });
            }
            
        } else if (intent.getStringExtra("unregistered") != null) {
            // Deregistration is only logged, and the stored registration key is left in place.
            System.out.println("Push deregistered!");
        } else if (registration != null) {
            System.out.println("Push handleRegistration() Sending registration to server!");
            
            //--- Store the received registration key for later access
            SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            
	    // The key goes into two stores: the c2dmPref SharedPreferences file under
	    // REGISTRATION_KEY, and Codename One Preferences under push_key.
	    editor.putString(REGISTRATION_KEY, registration);
            com.codename1.io.Preferences.set("push_key",registration);
	    // commit() writes the SharedPreferences change synchronously.
	    editor.commit();

            // Registration with the server uses the TelephonyManager device id and runs before the
            // app's registeredForPush(registration) callback is queued.
            AndroidImplementation.registerPushOnServer(registration,
                "builder@mail.example/mobi.lanlavia.mytable", (byte) 1,
                ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId(),
                "mobi.lanlavia.mytable");
            // The app hears of the registration only after registerPushOnServer has returned.
            final MyTableApp app = MyApplicationStub.getController();
            if(app instanceof com.codename1.push.PushCallback) {
                com.codename1.ui.Display.getInstance().callSerially(new Runnable() {
                    public void run() {
                        ((com.codename1.push.PushCallback)app).registeredForPush(registration);
                    }
                });
            }
        }
        
    }
    
    private void handleMessage(Context arg, Intent intent) {
        // The "message" extra becomes the notification's ticker and title, and the body text is
        // empty.
        final String message = intent.getExtras().getString("message");

        // While the activity is in front the message goes only to the app, and no notification is
        // shown.
        if(MyApplicationStub.isInForeground()) {
            final MyTableApp app = MyApplicationStub.getController();
            if(app instanceof com.codename1.push.PushCallback) {
                com.codename1.ui.Display.getInstance().callSerially(new Runnable() {
                    public void run() {
                        ((com.codename1.push.PushCallback)app).push(message);
                    }
                });
            }
            return;
        }

        NotificationManager notificationManager = 
                (NotificationManager) arg.getSystemService(Context.NOTIFICATION_SERVICE);

        // Tapping the notification opens MyApplicationStub. FLAG_CANCEL_CURRENT cancels any
        // existing pending intent with the same request code 0 before making this one.
        PendingIntent contentIntent = PendingIntent.getActivity(arg, 0,
            new Intent(arg,MyApplicationStub.class), PendingIntent.FLAG_CANCEL_CURRENT);
            
        Notification mNotify = new Notification();
        mNotify.icon = android.R.drawable.stat_notify_sync;
        mNotify.tickerText = message;
        // FLAG_AUTO_CANCEL removes the notification when it is tapped, and DEFAULT_ALL turns on
        // the default sound, vibration and lights.
        mNotify.flags |= Notification.FLAG_AUTO_CANCEL;
        mNotify.when = System.currentTimeMillis();
        mNotify.defaults = Notification.DEFAULT_ALL;
        mNotify.contentIntent = contentIntent;
        mNotify.extras.putCharSequence(Notification.EXTRA_TITLE, message);
        mNotify.extras.putCharSequence(Notification.EXTRA_TEXT, "");
        
        // The id is the current time cast to int, so messages arriving at different times get
        // different ids and earlier notifications stay. For example, a time of 4,294,967,297 ms
        // keeps only its low 32 bits and becomes 1.
        notificationManager.notify((int)System.currentTimeMillis(), mNotify);
    }
}
