package app.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import app.pos.ExampleHost;
import device.DeviceManager;
import java.lang.ref.WeakReference;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import presenter.Presenter;
import service.Host;
import textview.TextViewState;

@RunWith(RobolectricTestRunner.class)
public class SecondScreenTest {
    Application app;
    Presenter presenter;
    List<Bundle> commands;

    @Before
    public void setUp() {
        app = ExampleHost.registerDevices();
        presenter = ExampleHost.start(app, Presenter.DeviceType.MoreFun);
        commands = ExampleHost.moreFun.commands;
    }

    /**
     * Reads the bitmap stored under AUXLCD_BITMAP in the command at index. For a command without
     * one, getParcelable gives null.
     */
    Bitmap shown(int index) {
        return commands.get(index).getParcelable("AUXLCD_BITMAP", Bitmap.class);
    }

    @Test
    public void showsResultScaledToHalfTheLcd() throws Exception {
        new SecondScreen(presenter).showResult(new JSONObject(
            "{'data': {'title': 'Approved', 'details': {'Amount': '12.50', 'Card': '4242'}}}"));

        // One result takes exactly three commands, in this order: light, show the bitmap, flush.
        assertEquals(3, commands.size());
        assertTrue(commands.get(0).getBoolean("LIGHT_AUXLCD"));
        assertTrue(commands.get(1).getBoolean("SHOW_AUXLCD"));
        assertTrue(commands.get(2).getBoolean("FLUSH_AUXLCD"));
        // three rows at printer width, scaled into 240x160
        assertEquals(240, shown(1).getWidth());
        assertTrue(shown(1).getHeight() <= 160);

        // Data with neither title nor details fails with JSONException.
        assertThrows(JSONException.class, () -> new SecondScreen(presenter).showResult(new JSONObject("{'data': {}}")));
    }

    @Test
    public void showsSmallImageAndClears() throws Exception {
        SecondScreen screen = new SecondScreen(presenter);
        screen.showImage(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888));
        // A 100x50 image already fits within 240x160, so it is sent at its own size rather than
        // scaled up.
        assertEquals(100, shown(1).getWidth());

        screen.clearScreen();
        // clearScreen sends nothing at once. Its commands run only when the main looper is idled,
        // and then index 4, the show command, carries a full 240x160 bitmap.
        assertEquals(3, commands.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(240, shown(4).getWidth());
        assertEquals(160, shown(4).getHeight());
    }

    @Test
    public void reportsAMissingDevice() {
        DeviceManager.instance = null;
        SecondScreen screen = new SecondScreen(new Presenter(null, null));
        assertNull(screen.device);
        shadowOf(Looper.getMainLooper()).idle();
        // The failure surfaces in the log only after the main looper runs.
        assertTrue(ExampleHost.logged("MFSecondScreen::MFSecondScreen: java.lang.NullPointerException"));
    }

    @Test
    public void appliesTypefaceOnlyWhileAFontIsPending() {
        TextViewState state = new TextViewState();
        TextView detached = new TextView(app);
        new SecondScreen(state, 700, 2, new WeakReference<>(detached)).applyTypeface(Typeface.SERIF);
        // Without a pending font, the call leaves the state's typeface null.
        assertNull(state.typeface);

        state.fontPending = true;
        new SecondScreen(state, -1, 0, new WeakReference<>(detached)).applyTypeface(Typeface.SERIF);
        // With arguments -1 and 0, the given typeface is stored unchanged, and the detached view
        // gets it immediately.
        assertSame(Typeface.SERIF, state.typeface);
        assertSame(Typeface.SERIF, detached.getTypeface());

        Activity activity = Robolectric.setupActivity(Activity.class);
        TextView attached = new TextView(activity);
        activity.setContentView(attached);
        new SecondScreen(state, 700, 2, new WeakReference<>(attached)).applyTypeface(Typeface.SERIF);
        // weight 700 and italic make a new typeface, posted to the attached view
        assertNotSame(Typeface.SERIF, state.typeface);
        // The attached view keeps its old typeface until the posted change runs.
        assertNotSame(state.typeface, attached.getTypeface());
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(state.typeface, attached.getTypeface());
    }

    @Test
    public void reconnectsWhenTheServiceDies() {
        DeviceManager manager = DeviceManager.instance;
        new DeathRecipientHandler(new Host(manager)).binderDied();
        // binderDied drops the service at once, and the reconnect waits for the main looper.
        assertNull(manager.service);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(manager.service);

        manager.disposed = true;
        new DeathRecipientHandler(new Host(manager)).binderDied();
        // Once the manager is disposed, a death notice leaves the current service in place.
        assertNotNull(manager.service);
    }
}
