package mobi.lanlavia.mytable;

import android.os.Bundle;

import com.codename1.g.g_2;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class MyApplicationStub 
	extends com.codename1.impl.android.CodenameOneActivity
	implements Runnable
{
    /**
     * Set by the constructor. It stays null until the first activity exists, which isInForeground
     * checks for.
     */
    private static MyApplicationStub instance;
    private boolean firstRun = true;
    private com.codename1.g.k pendingTask;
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
    protected Object a() {
        return controller;
    }
    
    public static MyApplicationStub getInstance() {
        return instance;
    }
    
    public static boolean isInForeground() {
        // Returns false before any activity has been created, so the receiver and the service need
        // no null check of their own.
        return instance != null && instance.foreground;
    }
    
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    protected void onResume() {
        // Set before super.onResume, so push messages that arrive while resuming are already sent
        // to the running app.
        foreground = true;
        super.onResume();
        
        if(!com.codename1.g.h.a()) {
            
            com.codename1.g.h.a((Object) this);
    
            com.codename1.g.h.b().b("build_key", "BUILD_KEY_PLACEHOLDER");
            com.codename1.g.h.b().b("package_name", "mobi.lanlavia.mytable");
            com.codename1.g.h.b().b("built_by_user", "builder@mail.example");
            
            // The controller is static, so it is built once per process and survives the activity
            // being recreated.
            if(controller == null) {
                controller = new MyTableApp();
                if(controller instanceof com.codename1.e.a) {
                    com.codename1.impl.a.a(((com.codename1.e.a)controller));
                }
            }
        }
        com.codename1.g.h.b().a(this);
    }
    
    protected void onPause(){
        super.onPause();
        // Kept so that run() can show the same v() result again after resuming, instead of the
        // main form.
        pendingTask = com.codename1.g.h.b().v();
        foreground = false;
    }

    public void run() {
         if(firstRun) {
            firstRun = false;
            controller.loadTheme(this);

            // The flag is cleared before the request is sent. A failed registration is therefore
            // not sent again.
            if(com.codename1.c.l.b("cn1_first_time_req", true)) {
                com.codename1.c.l.a("cn1_first_time_req", false);

                com.codename1.c.d req = new com.codename1.c.d() {
                    protected void a(InputStream i) throws IOException {
                        DataInputStream dis = new DataInputStream(i);
                        // The response body starts with a long, which is stored under
                        // "UDeviceId__$".
                        com.codename1.c.l.a("UDeviceId__$", dis.readLong());
                    }
                    protected void a(int responseCode, String message) {
                    }

                    protected void a(Exception err) {
                    }
                };
                req.a(false);
                req.c("http://codename-one.appspot.com/registerDeviceServlet");
                req.b("a", "My Table");
                req.b("b", "BUILD_KEY_PLACEHOLDER");
                req.b("by", "builder@mail.example");
                req.b("p", "mobi.lanlavia.mytable");
                req.b("v", com.codename1.g.h.b().a("AppVersion", "0.1"));
                req.b("pl", com.codename1.g.h.b().R());
                req.b("u", "");
                com.codename1.c.k.d().b(req);
            }
        }else if(pendingTask != null){
            // On resume the saved form is shown again and the method returns, skipping
            // showMainForm. g_2 instances use bq(), everything else uses bp().
            if(pendingTask instanceof g_2){
                ((g_2)pendingTask).bq();
            }else{
                pendingTask.bp();
            }
            pendingTask = null;
            return;
        }
        controller.showMainForm(); 
    }
    
    protected void onStop() {
    	super.onStop();
    	// The current form is captured and the pending task dropped only when d() is false.
    	if(!d()){
            pendingTask = null;
            controller.captureCurrentForm();
            foreground = false;
    	}
    }

    protected void onDestroy() {
        super.onDestroy();
        controller.stop();
        foreground = false;
    }

}
