package mobi.lanlavia.mytable;

import com.codename1.ui.Form;

import java.util.Timer;
import java.util.TimerTask;

public class SplashForm extends Form {

    public SplashForm() 
    {          
        setTitle("My Table");
        setUIID("Splash");

        addComponent(new com.codename1.ui.Label(StorageHelper.loadImage(this.getClass(),"/Splash.png")));

        // After 5000 ms, that is 5 seconds, the task replaces the splash with HomeForm.
        Timer timer = new Timer();
        timer.schedule(new SplashTimerTask(),5000);
    }

    private class SplashTimerTask extends TimerTask 
    {
        @Override
        public void run() 
        {
            new HomeForm().show();
        }
    }
}
