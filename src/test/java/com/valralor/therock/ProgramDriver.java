package com.valralor.therock;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.VideoView;

import castdevice.CastDevice;

import com.renvolia.framework.chromecast.AimChromecastService;
import com.valralor.therock.newmvvm.activities.MWIntroActivity;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Plays the host's part for the program under Robolectric: launches the launcher activity, runs
 * the main looper (with the clock) while the program's background work runs, starts each activity
 * the program asks for, and grants install-time permissions and finishes the intro video as a
 * device would. With -Dstart.cast=true a stand-in cast device is on the network (castdevice), and
 * the app's cast service is run as the system would.
 */
public class ProgramDriver {
    public Activity current;
    public CastDevice castDevice;
    private final List<Activity> below = new ArrayList<>();
    private AimChromecastService castService;
    private final Set<Intent> castRequests = Collections.newSetFromMap(new IdentityHashMap<>());

    public Activity launch() {
        // Granted at install on a device: the manifest's normal permissions (not location).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WAKE_LOCK, Manifest.permission.FOREGROUND_SERVICE);
        if (Boolean.getBoolean("start.cast")) castDevice = CastDevice.publish(RuntimeEnvironment.getApplication());
        current = Robolectric.buildActivity(MWIntroActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        return current;
    }

    /**
     * Runs the program until it starts another activity (then shows that one) or finishes this one
     * (then the one below shows again, with the window focus), or time is up.
     */
    public Activity runUntilNextScreen(long realMs) throws Exception {
        long end = System.currentTimeMillis() + realMs;
        boolean videoDone = false;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (!videoDone) videoDone = finishVideos(current.getWindow().getDecorView());
            runCastService();
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null) {
                if (next.getComponent() == null) { System.out.println("START other app: " + next); continue; }
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                below.add(current);
                current = Robolectric.buildActivity(cls, next).setup().get();
                settle(500);
                return current;
            }
            if (current.isFinishing() && !below.isEmpty()) {
                current.onWindowFocusChanged(false);
                current = below.remove(below.size() - 1);
                current.onWindowFocusChanged(true);
                settle(500);
                return current;
            }
            Thread.sleep(20);
        }
        return null;
    }

    /** Runs the looper and the program's background work for a while. */
    public void settle(long realMs) throws InterruptedException {
        long end = System.currentTimeMillis() + realMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            runCastService();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The cast service, as the system runs it: made once, then given each start the app asks for. */
    private void runCastService() {
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices()) {
            if (!castRequests.add(intent) || intent.getComponent() == null) continue;
            try {
                Class<?> cls = Class.forName(intent.getComponent().getClassName());
                if (!AimChromecastService.class.isAssignableFrom(cls)) continue;
                if (castService == null) castService = (AimChromecastService) Robolectric.buildService(cls.asSubclass(android.app.Service.class), intent).create().get();
                castService.onStartCommand(intent, 0, castRequests.size());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static boolean finishVideos(View v) {
        if (v instanceof VideoView && shadowOf((VideoView) v).getOnCompletionListener() != null) {
            shadowOf((VideoView) v).getOnCompletionListener().onCompletion(null);
            return true;
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (finishVideos(((ViewGroup) v).getChildAt(i))) return true;
        return false;
    }

    /**
     * Clicks the shown view whose text or talkback label is the given one (ignoring case), in the
     * open dialog first: the view itself or what holds it, as a finger would; false when none is.
     */
    public boolean click(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View v = dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), text) : null;
        if (v == null) v = find(current.getWindow().getDecorView(), text);
        for (; v != null && v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.isClickable()) return v.performClick();
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                return list.performItemClick(v, position, list.getItemIdAtPosition(position));
            }
        }
        return false;
    }

    private static View find(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().equalsIgnoreCase(text)) return v;
        if (v.getContentDescription() != null && v.getContentDescription().toString().equalsIgnoreCase(text)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** The texts a user sees on the current screen, in layout order. */
    public List<String> visibleTexts() {
        List<String> texts = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) collect(dialog.getWindow().getDecorView(), texts);
        collect(current.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View v, List<String> texts) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), texts);
    }

    public void writePng(String path) throws Exception {
        View root = current.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream(path)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
