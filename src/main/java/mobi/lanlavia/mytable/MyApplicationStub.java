/*
 * Android activity that hosts the app: it creates the one MyTableApp controller, starts the
 * Codename One display, and drives the controller's init, start and stop from the activity
 * lifecycle. onResume queues run() on the display thread each time. The first run calls init and,
 * while a preference flag is still unset, queues a device registration request; later runs either
 * show the form saved in onPause again or call start. The static instance and controller fields
 * let the push classes reach the controller and check whether the activity is in the foreground.
 */
package mobi.lanlavia.mytable;

import android.os.Bundle;

import com.codename1.ui.Dialog;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class MyApplicationStub 
	extends com.codename1.impl.android.CodenameOneActivity
	implements Runnable
{
    /**
     * Set in the constructor, so it refers to the most recently constructed activity.
     */
    private static MyApplicationStub instance;
    /**
     * Belongs to each activity object, so a newly constructed activity calls controller.init again
     * even though the controller is static.
     */
    private boolean firstRun = true;
    private com.codename1.ui.Form currentForm;
    private boolean foreground;
    /**
     * The main controller class for the application
     */
    private static MyTableApp controller;
    
    public MyApplicationStub() {
        instance = this;
    }
    
    public static MyTableApp getController() {
        return controller;
    }
    
    @Override
    protected Object getApp() {
        return controller;
    }
    
    public static MyApplicationStub getInstance() {
        return instance;
    }
    
    /**
     * False when no activity has been constructed yet.
     */
    public static boolean isInForeground() {
        return instance != null && instance.foreground;
    }
    
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    protected void onResume() {
        foreground = true;
        super.onResume();
        
        // Display setup and controller creation run only while the display is not initialised.
        // Later resumes go straight to queuing run().
        if(!com.codename1.ui.Display.isInitialized()) {
            
    
            com.codename1.ui.Display.getInstance().setProperty("build_key", "BUILD_KEY_PLACEHOLDER");
            com.codename1.ui.Display.getInstance().setProperty("package_name", "mobi.lanlavia.mytable");
            com.codename1.ui.Display.getInstance().setProperty("built_by_user", "builder@mail.example");
            
            if(controller == null) {
                controller = new MyTableApp();
                if(controller instanceof com.codename1.push.PushCallback) {
                    com.codename1.impl.CodenameOneImplementation.setPushCallback(((com.codename1.push.PushCallback)controller));
                }
            }
            // Init comes last: the desktop port may call run() from it, which needs the controller.
            com.codename1.ui.Display.init(this);
        }
        // callSerially runs run() later on the display thread rather than here.
        com.codename1.ui.Display.getInstance().callSerially(this);
    }
    
    protected void onPause(){
        super.onPause();
        // Kept so that run() can show the same current form again after resuming, instead of the
        // main form.
        currentForm = com.codename1.ui.Display.getInstance().getCurrent();
        foreground = false;
    }

    public void run() {
         if(firstRun) {
            firstRun = false;
            controller.init(this);

            // The flag defaults to true and is set to false before the request is queued, so the
            // request is queued at most once even if it fails.
            if(com.codename1.io.Preferences.get("cn1_first_time_req", true)) {
                com.codename1.io.Preferences.set("cn1_first_time_req", false);

                com.codename1.io.ConnectionRequest req = new com.codename1.io.ConnectionRequest() {
                    protected void readResponse(InputStream i) throws IOException {
                        DataInputStream dis = new DataInputStream(i);
                        // The response is read as one long and stored as the device id. The empty
                        // handlers below drop error codes and exceptions.
                        com.codename1.io.Preferences.set("UDeviceId__$", dis.readLong());
                    }
                    protected void handleErrorResponseCode(int responseCode, String message) {
                    }

                    protected void handleException(Exception err) {
                    }
                };
                req.setPost(false);
                req.setUrl(com.codename1.ui.Display.getInstance().getProperty("registerDeviceUrl", "http://codename-one.appspot.com/registerDeviceServlet"));
                req.addArgument("a", "My Table");
                req.addArgument("b", "BUILD_KEY_PLACEHOLDER");
                req.addArgument("by", "builder@mail.example");
                req.addArgument("p", "mobi.lanlavia.mytable");
                req.addArgument("v", com.codename1.ui.Display.getInstance().getProperty("AppVersion", "0.1"));
                req.addArgument("pl", com.codename1.ui.Display.getInstance().getPlatformName());
                req.addArgument("u", "");
                // The request is queued and runs asynchronously, so run() goes on to
                // controller.start() without waiting.
                com.codename1.io.NetworkManager.getInstance().addToQueue(req);
            }
        }else if(currentForm != null){
            // On resume the saved form is shown again and the method returns, skipping
            // controller.start(). Dialogs use showModeless(), everything else uses show().
            if(currentForm instanceof Dialog){
                ((Dialog)currentForm).showModeless();
            }else{
                currentForm.show();
            }
            // Cleared after showing, so this form is restored for this resume only.
            currentForm = null;
            return;
        }
        controller.start(); 
    }
    
    protected void onStop() {
    	super.onStop();
    	// Only when isWaitingForResult() is false is the saved form dropped and the app's current
    	// form captured by controller.stop().
    	if(!isWaitingForResult()){
            currentForm = null;
            controller.stop();
            foreground = false;
    	}
    }

    protected void onDestroy() {
        super.onDestroy();
        // stop() is called here even if onStop has already called it.
        controller.stop();
        foreground = false;
    }

}
