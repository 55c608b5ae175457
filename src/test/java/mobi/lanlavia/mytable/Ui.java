package mobi.lanlavia.mytable;

import static org.junit.Assert.assertTrue;

import com.codename1.io.Storage;
import com.codename1.ui.Button;
import com.codename1.ui.Command;
import com.codename1.ui.Display;
import com.codename1.ui.Form;
import com.codename1.ui.List;
import com.codename1.ui.events.ActionEvent;

/** Drives the app's real forms on Codename One's EDT, the way a user's presses do. */
public final class Ui {
    static MyTableApp app;
    /** The form the app's first start showed. */
    static Form first;

    /** Starts the app once per JVM, as the desktop port does, and waits for the home screen. */
    public static synchronized void startApp() {
        if (app == null) {
            if (!Display.isInitialized()) {
                Display.init(null);
            }
            app = new MyTableApp();
            app.init(null);
            act(app::start);
            first = Display.getInstance().getCurrent();
            waitFor(HomeForm.class, 10000);
        }
    }

    public static void startWithEmptyStorage() {
        startApp();
        Storage.getInstance().clearStorage();
        Storage.getInstance().clearCache();
    }

    /** Shows a fresh home screen, as Back does. */
    public static HomeForm home() {
        startApp();
        act(() -> new HomeForm().show());
        return waitFor(HomeForm.class, 3000);
    }

    /** Runs r on the EDT; a modal dialog that r opens does not block the caller. */
    public static void act(Runnable r) {
        Display.getInstance().callSerially(r);
        Display.getInstance().callSeriallyAndWait(() -> { });
    }

    public static <T extends Form> T waitFor(Class<T> type, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!type.isInstance(Display.getInstance().getCurrent()) && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        Form f = Display.getInstance().getCurrent();
        assertTrue("expected " + type.getSimpleName() + " but showing " + f, type.isInstance(f));
        return type.cast(f);
    }

    public static void press(Button b) {
        act(() -> {
            b.pressed();
            b.released();
        });
    }

    public static void select(List l, int index) {
        act(() -> {
            l.setSelectedIndex(index);
            l.setHandlesInput(true);
            l.keyReleased(Display.getInstance().getKeyCode(Display.GAME_FIRE));
        });
    }

    public static void command(Form f, String name) {
        for (int i = 0; i < f.getCommandCount(); i++) {
            Command c = f.getCommand(i);
            if (c.getCommandName().equals(name)) {
                act(() -> f.dispatchCommand(c, new ActionEvent(c)));
                return;
            }
        }
        throw new AssertionError("no command " + name);
    }

    /** Presses Close on the message dialog in front and returns the form it shows. */
    public static <T extends Form> T close(Class<T> next) {
        press(waitFor(MessageDialog.class, 3000).closeButton);
        return waitFor(next, 3000);
    }
}
