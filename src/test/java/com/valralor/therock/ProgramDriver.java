package com.valralor.therock;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import castdevice.CastDevice;

import com.google.android.material.textfield.TextInputLayout;
import com.valralor.therock.newmvvm.activities.MWIntroActivity;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

/**
 * Plays the host's part for the program under Robolectric: launches the launcher activity, runs
 * the main looper (with the clock) while the program's background work runs, starts each activity
 * the program asks for, and grants install-time permissions and finishes the intro video as a
 * device would. With -Dstart.cast=true a stand-in cast device is on the network (castdevice), and
 * the services the program starts run as it goes.
 */
public class ProgramDriver {
    public Activity current;
    public CastDevice castDevice;
    private final List<Activity> below = new ArrayList<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();

    public Activity launch() {
        // Granted at install on a device: the manifest's normal permissions (not location).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WAKE_LOCK, Manifest.permission.FOREGROUND_SERVICE);
        if (Boolean.getBoolean("start.cast")) castDevice = CastDevice.publish(RuntimeEnvironment.getApplication());
        below.clear();
        current = Robolectric.buildActivity(MWIntroActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        return current;
    }

    /** The device's alarm clock: the next alarm the program set goes off now; false when none is set. */
    public boolean fireAlarm() throws Exception {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        if (alarm == null) return false;
        alarms.fireAlarm(alarm);
        settle(500);
        runServices();
        return true;
    }

    /** The system's part for services: creates and starts each one the program starts, destroys each one it stops. */
    public void runServices() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        for (Intent start; (start = app.getNextStartedService()) != null; ) {
            if (start.getComponent() == null) continue;
            ServiceController<? extends Service> service = services.get(start.getComponent().getClassName());
            if (service == null) {
                service = Robolectric.buildService(serviceClass(start), start).create();
                services.put(start.getComponent().getClassName(), service);
            }
            service.withIntent(start).startCommand(0, 1);
        }
        for (Intent stop; (stop = app.getNextStoppedService()) != null; ) {
            ServiceController<? extends Service> service = stop.getComponent() == null ? null : services.remove(stop.getComponent().getClassName());
            if (service != null) service.destroy();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public boolean isServiceRunning(Class<? extends Service> cls) {
        return services.containsKey(cls.getName());
    }

    private static Class<? extends Service> serviceClass(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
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
            if (castDevice != null) runServices();  // the cast service plays as the program goes
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {  // another app's screen (permissions) isn't shown here
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                below.add(current);
                current = Robolectric.buildActivity(cls, next).setup().get();
                settle(500);
                return current;
            }
            below.removeIf(Activity::isFinishing);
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
            if (castDevice != null) runServices();  // the cast service plays as the program goes
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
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
     * Taps the shown view whose text (or an empty field's hint, or its talkback label) is the given
     * one, ignoring case, in the dialog over the screen if one is shown: the tap goes to the nearest
     * clickable view that holds it, or the list item. False when there is none or it is disabled.
     */
    public boolean click(String text) {
        View v = find(top(), text);
        for (; v != null && !v.isClickable() && v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                return list.performItemClick(v, position, list.getItemIdAtPosition(position));
            }
        }
        return v != null && v.isEnabled() && v.performClick();
    }

    /** What a tap reaches: the window of the current screen's shown dialog, else the screen's. */
    private View top() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        Context owner = dialog == null ? null : dialog.getContext();
        while (owner instanceof ContextWrapper && !(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
        return owner == current && dialog.isShowing() ? dialog.getWindow().getDecorView() : current.getWindow().getDecorView();
    }

    /** Types text into the shown field whose hint is the given one (ignoring case); false when none is. */
    public boolean type(String hint, String text) {
        EditText field = field(top(), hint);
        if (field == null) return false;
        field.setText(text);
        return true;
    }

    private static EditText field(View v, String hint) {
        if (!v.isShown()) return null;
        if (v instanceof TextInputLayout && hint.equalsIgnoreCase(String.valueOf(((TextInputLayout) v).getHint())))
            return ((TextInputLayout) v).getEditText();
        if (v instanceof EditText && hint.equalsIgnoreCase(String.valueOf(((EditText) v).getHint()))) return (EditText) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText found = field(((ViewGroup) v).getChildAt(i), hint);
                if (found != null) return found;
            }
        return null;
    }

    private static View find(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            CharSequence shown = t.getText().length() > 0 ? t.getText() : t.getHint();
            if (shown != null && shown.toString().trim().equalsIgnoreCase(text)) return v;
        }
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
        collect(top(), texts);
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
