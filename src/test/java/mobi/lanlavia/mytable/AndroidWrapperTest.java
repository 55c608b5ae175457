/*
 * Runs the app's Android activity under Robolectric against a local registration server and checks
 * four things: first start registers the device once, the current form survives pause and resume,
 * push registrations and messages are handled, and boot starts the push service. The class setup
 * starts the server and points the app at it through the registerDeviceUrl system property before
 * any activity exists. All tests share that server's request list, the static pushRegistrations
 * list and the app's persisted preferences. Counts that other tests can change are therefore
 * compared with the value read before the broadcast.
 */
package mobi.lanlavia.mytable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import com.codename1.impl.android.AndroidImplementation;
import com.codename1.io.Preferences;
import com.codename1.ui.Display;
import com.codename1.ui.Form;
import java.io.File;
import java.util.List;
import mobi.lanlavia.mytable.server.RegisterDeviceServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AndroidWrapperTest {
    static RegisterDeviceServer server;

    @BeforeClass
    public static void startRegistrationServer() throws Exception {
        // Port 0 lets the OS pick a free port, and url() reports the port actually bound.
        server = new RegisterDeviceServer(0);
        System.setProperty("registerDeviceUrl", server.url());
        // Removing the stored preferences file clears any device id kept from an earlier run, so
        // the first start has to register again.
        new File(System.getProperty("user.home"), ".cn1/CN1Preferences").delete();
    }

    @AfterClass
    public static void stopRegistrationServer() {
        server.stop();
    }

    static ActivityController<MyApplicationStub> startActivity() {
        // Drives create, start and resume in the order the system would.
        ActivityController<MyApplicationStub> c = Robolectric.buildActivity(MyApplicationStub.class).create().start().resume();
        // An empty task waited on with callSeriallyAndWait returns only after the EDT has run
        // everything queued before it, including the app's start work.
        Display.getInstance().callSeriallyAndWait(() -> { });
        return c;
    }

    static void broadcast(Intent intent) {
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // sendBroadcast only queues delivery on the main looper; idling it runs the receivers
        // before the assertions read their effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void activityRunsTheAppRegistersOnceAndKeepsItsForm() throws Exception {
        ActivityController<MyApplicationStub> c = startActivity();
        Ui.waitFor(SplashForm.class, 3000);
        Ui.waitFor(HomeForm.class, 10000);
        Thread.sleep(1000); // the desktop port's init ran the activity too, so a second splash ends now
        Form home = Display.getInstance().getCurrent();
        // Registration finishes off the test thread, so this polls for the stored id for up to 100
        // × 50 ms = 5 s.
        for (int i = 0; i < 100 && Preferences.get("UDeviceId__$", 0L) == 0L; i++) {
            Thread.sleep(50);
        }
        assertEquals(1, server.requests.size());
        assertTrue(server.requests.get(0).contains("p=mobi.lanlavia.mytable"));
        // The server hands out ids starting at 1000, so this value proves the app read the
        // server's answer and stored it.
        assertEquals(1000L, Preferences.get("UDeviceId__$", 0L));

        // A form shown while the activity is stopped must not survive: resume brings back the
        // exact HomeForm instance that was current at the stop.
        c.pause().stop();
        Ui.act(() -> new AboutForm().show());
        Ui.waitFor(AboutForm.class, 3000);
        c.resume();
        Display.getInstance().callSeriallyAndWait(() -> { });
        assertSame(home, Ui.waitFor(HomeForm.class, 3000));

        // Starting a second activity must not register again, because the device id is already
        // stored.
        startActivity();
        Thread.sleep(500);
        assertEquals(1, server.requests.size());
    }

    @Test
    public void registrationIsStoredAndSentToThePushServerUnlessItIsAnError() {
        startActivity();
        Context context = RuntimeEnvironment.getApplication();
        int sent = AndroidImplementation.pushRegistrations.size();
        // The error extra wins even though a registration_id is also present, so nothing is stored
        // or sent.
        broadcast(new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("error", "SERVICE_NOT_AVAILABLE")
                .putExtra("registration_id", "bad"));
        assertNull(context.getSharedPreferences("c2dmPref", 0).getString("registrationKey", null));
        assertEquals(sent, AndroidImplementation.pushRegistrations.size());

        broadcast(new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", "key-1"));
        assertEquals("key-1", context.getSharedPreferences("c2dmPref", 0).getString("registrationKey", null));
        // A successful key is kept both in Android shared preferences and in the app's
        // Preferences.
        assertEquals("key-1", Preferences.get("push_key", null));
        Object[] registered = AndroidImplementation.pushRegistrations.get(sent);
        // Array order is key, device, platform, udid, package, so index 0 holds the key and index
        // 4 holds the package.
        assertEquals("key-1", registered[0]);
        assertEquals("mobi.lanlavia.mytable", registered[4]);
    }

    @Test
    public void messageInTheBackgroundPostsANotificationThatOpensTheActivity() {
        ActivityController<MyApplicationStub> c = startActivity();
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message", "Class moved");
        broadcast(push);
        // While the activity is resumed, a message posts no notification.
        assertEquals(0, shadowOf(nm).getAllNotifications().size());

        // Once the activity is paused, the same message becomes a notification titled with its
        // text, and tapping it opens MyApplicationStub.
        c.pause();
        broadcast(push);
        List<Notification> posted = shadowOf(nm).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Class moved", posted.get(0).extras.getCharSequence(Notification.EXTRA_TITLE));
        assertEquals(MyApplicationStub.class.getName(),
                shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void bootStartsThePushServiceWithoutAMarket() {
        // Boot alone starts PushNotificationService, and the next assertion shows this holds even
        // with no market app able to open the store page.
        broadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PushNotificationService.class.getName(), started.getComponent().getClassName());
        assertFalse(AndroidImplementation.hasAndroidMarket(RuntimeEnvironment.getApplication()));
    }
}
