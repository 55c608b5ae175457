package mobi.lanlavia.mytable;

import com.codename1.ui.Display;
import com.codename1.ui.Form;

import java.util.Timer;
import java.util.TimerTask;

public class SplashForm extends Form {
    private Timer timer;

    public SplashForm() 
    {          
        setTitle("My Table");
        setUIID("Splash");

        addComponent(new com.codename1.ui.Label(StorageHelper.loadImage(this.getClass(),"/Splash.png")));

        // After 5000 ms, that is 5 seconds, the task replaces the splash with HomeForm.
        timer = new Timer();
        timer.schedule(new SplashTimerTask(),5000);
    }

    private class SplashTimerTask extends TimerTask 
    {
        @Override
        public void run() 
        {
            // The timer's thread ends with its one task, and the form is built and shown on the EDT.
            timer.cancel();
            Display.getInstance().callSerially(new Runnable() {
                public void run() {
                    new HomeForm().show();
                }
            });
        }
    }
}
