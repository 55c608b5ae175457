package mobi.lanlavia.mytable;

import org.junit.runner.notification.RunListener;

/** Turns AWT's headless mode off before any Robolectric runner exists, so Codename One can start. */
public class DisplayListener extends RunListener {
    public DisplayListener() {
        System.setProperty("java.awt.headless", "false");
        java.awt.GraphicsEnvironment.isHeadless();
    }
}
