/*
 * Checks the app's lifecycle through MyTableApp itself: the first start shows the splash before
 * home, and stop followed by start restores the form that was current at the stop, ignoring one
 * shown in between.
 */
package mobi.lanlavia.mytable;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.codename1.ui.Display;
import com.codename1.ui.Form;
import org.junit.Test;

public class MyTableAppTest {
    @Test
    public void startShowsSplashThenHome() {
        Ui.startApp();
        // Ui.first is recorded only on the JVM's first start, so this holds whichever test ran
        // first.
        assertTrue(Ui.first instanceof SplashForm);
    }

    @Test
    public void stopThenStartShowsTheSameForm() {
        Form about = Ui.home();
        Ui.act(() -> new AboutForm().show());
        about = Ui.waitFor(AboutForm.class, 3000);
        Ui.app.stop();
        Ui.act(() -> new HelpForm().show());
        Ui.waitFor(HelpForm.class, 3000);
        Ui.act(Ui.app::start);
        // The very same AboutForm instance returns, not a new one, even though HelpForm was shown
        // after the stop.
        assertSame(about, Ui.waitFor(AboutForm.class, 3000));
        assertSame(about, Display.getInstance().getCurrent());
    }
}
