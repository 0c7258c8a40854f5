package com.valralor.therock;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import castdevice.CastDevice;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.valralor.therock.newmvvm.activities.MWIntroActivity;
import com.valralor.therock.newmvvm.activities.MWRadioActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

/**
 * Plays the host's part for the program under Robolectric: launches the launcher activity, runs
 * the main looper (its clock following the wall clock) while the program's background work runs,
 * draws the screen in front as the display does, starts each activity the program asks for (the
 * screen below stopped until it is in front again, a finished one destroyed), and grants
 * install-time permissions, answers permission dialogs, finishes the intro video and carries out
 * downloads as a device would; the services, Play services and the device's position are the
 * shadows' part (ShadowServiceHost, ShadowPlayServices). With -Dstart.cast=true a stand-in cast
 * device is on the network (castdevice).
 */
public class ProgramDriver {
    public Activity current;
    /** Moves the current activity through its lifecycle (e.g. pause().stop() for the Home key). */
    public ActivityController<? extends Activity> controller;
    public CastDevice castDevice;
    private final List<ActivityController<? extends Activity>> below = new ArrayList<>();
    private final Set<ShadowActivity.PermissionsRequest> permissionRequestsAnswered = Collections.newSetFromMap(new IdentityHashMap<>());
    /** The display's last frame of the screen in front. */
    private Bitmap frame;
    /** The system's media session service, which keeps the session's media-button receiver (as for the car). */
    public final CarDriver.SessionService mediaSessions = new CarDriver.SessionService();

    /** Launches the program from the launcher: its launcher activity opens over the screen in front, if any; the screen then in front. */
    public Activity launch() {
        mediaSessions.install(RuntimeEnvironment.getApplication());
        // Granted at install on a device: the manifest's normal permissions (not location).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WAKE_LOCK, Manifest.permission.FOREGROUND_SERVICE);
        // The battery's state, kept by the system as a sticky broadcast: charged enough.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING));
        // The program runs in its own (default) process, where WorkManager runs its work.
        ShadowApplication.setProcessName(RuntimeEnvironment.getApplication().getApplicationInfo().processName);
        if (Boolean.getBoolean("start.cast")) castDevice = CastDevice.publish(RuntimeEnvironment.getApplication());
        open(new Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), MWIntroActivity.class));
        return current;
    }

    /**
     * Opens the activity over the screen in front, as a device does: that one is paused, the new one
     * is created, started and resumed (in front, with focus), then the one below is stopped, its
     * window hidden, or destroyed when it finished. One that finishes in onCreate is destroyed at
     * once, and the one in front is resumed again, unless it started another.
     */
    private void open(Intent intent) {
        ActivityController<? extends Activity> from = controller;
        if (from != null && from.get().isResumed()) from.windowFocusChanged(false).pause();
        ActivityController<? extends Activity> shown = Robolectric.buildActivity(activityClass(intent), intent).create();
        if (shown.get().isFinishing()) {
            shown.destroy();
            Intent next = nextStartedActivity();
            if (next != null) open(next);
            else if (from != null && !from.get().isFinishing()) bringBack(from);
            return;
        }
        shown.start().postCreate(null).resume().visible();
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());  // the window's first frame attaches its views
        controller = shown.windowFocusChanged(true);
        current = controller.get();
        if (from == null || from.get().isDestroyed()) return;
        if (from.get().isFinishing()) {
            end(from);
        } else {
            if (!isStopped(from)) from.stop();
            from.get().getWindow().getDecorView().setVisibility(View.INVISIBLE);
            below.add(from);
        }
    }

    /** The screen in front finished: it is paused, the one below is in front again, then the finished one is destroyed. */
    private void close() {
        ActivityController<? extends Activity> finished = controller;
        if (finished.get().isResumed()) finished.windowFocusChanged(false).pause();
        if (!below.isEmpty()) {
            controller = below.remove(below.size() - 1);
            current = controller.get();
            bringBack(controller);
        }
        end(finished);
    }

    /** A screen in front again: restarted and started when it was stopped, resumed, its window shown, with focus. */
    private static void bringBack(ActivityController<? extends Activity> screen) {
        screen.restart().resume().visible().windowFocusChanged(true);
    }

    /** A finished screen is stopped (if it was not) and destroyed, its window removed, as a device does. */
    private static void end(ActivityController<? extends Activity> screen) {
        if (screen.get().isResumed()) screen.pause();
        if (!isStopped(screen)) screen.stop();
        screen.destroy();
    }

    private static boolean isStopped(ActivityController<? extends Activity> screen) {
        return ReflectionHelpers.getField(screen.get(), "mStopped");
    }

    /** The next activity the program started, or null (none, or another app's: the system asking for a permission, left unanswered). */
    private Intent nextStartedActivity() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next != null && next.getComponent() != null ? next : null;
    }

    /**
     * Launches the program and clicks each text in turn, running on after each (to the screen it
     * opens, if one); the last screen opened.
     */
    public Activity start(String... clicks) throws Exception {
        launch();
        Activity screen = runUntilNextScreen(60000);
        for (String text : clicks) {
            click(text);
            Activity next = runUntilNextScreen(10000);  // none: the same screen
            if (next != null) screen = next;
        }
        return screen;
    }

    /** Runs the program until the condition holds or time is up; whether it holds. */
    public boolean runUntil(BooleanSupplier condition, long realMs) throws InterruptedException {
        return run(realMs, condition, this::hostFrame);
    }

    /** The device's alarm clock: the next alarm the program set goes off now; false when none is set. */
    public boolean fireAlarm() throws Exception {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        if (alarm == null) return false;
        alarms.fireAlarm(alarm);
        settle(500);
        return true;
    }

    /** A media key (a headset's or a keyboard's), as the system delivers it (SessionService.mediaKey); then the services it starts run. */
    public void mediaKey(int keyCode) throws Exception {
        mediaSessions.mediaKey(RuntimeEnvironment.getApplication(), keyCode);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public boolean isServiceRunning(Class<? extends Service> cls) {
        return ShadowServiceHost.service(cls) != null;
    }

    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the program until it starts another activity (then shows that one) or finishes this one
     * (then the one below shows again, with the window focus), or time is up; a screen below that
     * finishes is destroyed.
     */
    public Activity runUntilNextScreen(long realMs) throws Exception {
        Activity shown = current;
        boolean[] videoDone = {false};
        run(realMs, () -> current != shown, () -> {
            hostFrame();
            if (!videoDone[0]) videoDone[0] = finishVideos(current.getWindow().getDecorView());
            Intent next = nextStartedActivity();
            if (next != null) open(next);
            for (ActivityController<? extends Activity> screen : new ArrayList<>(below))
                if (screen.get().isFinishing()) {
                    below.remove(screen);
                    end(screen);
                }
            if (current.isFinishing() && !current.isDestroyed()) close();
        });
        if (current == shown) return null;
        settle(500);
        return current;
    }

    /** Runs the looper and the program's background work for a while. */
    public void settle(long realMs) throws InterruptedException {
        run(realMs, () -> false, this::hostFrame);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until done or time is up, the program's clock following the wall clock
     * as a device's does: a pass each display frame (16 ms or more), moving the clock on by the
     * time since the last, then the host's part. Frames come as the clock reaches them (Robolectric's
     * vsync, paused, moves it on no more). The one pacing of the program's time, the phone's and the car's.
     */
    public static boolean run(long realMs, BooleanSupplier done, Runnable host) throws InterruptedException {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        long start = System.currentTimeMillis(), at = start;
        while (!done.getAsBoolean() && at < start + realMs) {
            Thread.sleep(16);
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - at));
            at = now;
            host.run();
        }
        return done.getAsBoolean();
    }

    /** A pass of the host's part: it carries out downloads, and the display draws a frame when the screen changed. */
    private void hostFrame() {
        hostDownloads();
        if (current.getWindow().getDecorView().isDirty()) drawFrame();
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
     * Taps the shown view whose text (or an empty field's hint) is the given one, ignoring case, in
     * the dialog over the screen if one is shown: the tap goes to the nearest clickable view that
     * holds it; else the view whose description it is (an image). False when there is none or it
     * is disabled; in a list, the item holding it. "Allow" answers the system's permission dialog
     * when the program asked for some.
     */
    public boolean click(String text) {
        View v = find(top(), text, false);
        if (v == null) v = find(top(), text, true);
        for (; v != null && !v.isClickable() && v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                return list.performItemClick(v, position, list.getItemIdAtPosition(position));
            }
        }
        if (v == null && text.equalsIgnoreCase("Allow")) return allowRequestedPermissions();
        return v != null && v.isEnabled() && v.performClick();
    }

    private boolean allowRequestedPermissions() {
        ShadowActivity.PermissionsRequest request = shadowOf(current).getLastRequestedPermission();
        if (request == null || !permissionRequestsAnswered.add(request)) return false;
        shadowOf(current.getApplication()).grantPermissions(request.requestedPermissions);
        current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);  // all PERMISSION_GRANTED (0)
        return true;
    }

    /**
     * The system's download manager: fetches each queued request from its URL into its
     * destination, then reports it done (its row, and the completion broadcast). (The services the
     * program starts and binds are run by ShadowServiceHost.)
     */
    public void hostDownloads() {
        Application app = RuntimeEnvironment.getApplication();
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        try (Cursor rows = manager.query(new DownloadManager.Query())) {
            while (rows.moveToNext()) {
                long id = rows.getLong(rows.getColumnIndexOrThrow(DownloadManager.COLUMN_ID));
                ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(manager).getRequest(id));
                if (request.getStatus() == DownloadManager.STATUS_SUCCESSFUL || request.getStatus() == DownloadManager.STATUS_FAILED) continue;
                File file = new File(request.getDestination().getPath());
                file.getParentFile().mkdirs();
                try (InputStream in = new URL(request.getUri().toString()).openStream()) {
                    long size = Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    request.setTotalSize(size);
                    request.setBytesSoFar(size);
                    request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
                } catch (IOException e) {
                    request.setStatus(DownloadManager.STATUS_FAILED);
                }
                app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
            }
        }
    }

    /** What a tap reaches: the window of the dialog last shown over the screen in front, else the screen's (not a screen's below). */
    private View top() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Context owner = dialogs.get(i).getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
            if (owner == current && dialogs.get(i).isShowing()) return dialogs.get(i).getWindow().getDecorView();
        }
        return current.getWindow().getDecorView();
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

    private static View find(View v, String text, boolean byDescription) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return null;  // e.g. a sheet moved off the screen
        CharSequence name = byDescription ? v.getContentDescription() : null;
        if (v instanceof TextView && !byDescription) {
            TextView t = (TextView) v;
            name = t.getText().length() > 0 ? t.getText() : t.getHint();
        }
        if (name != null && name.toString().trim().equalsIgnoreCase(text)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text, byDescription);
                if (found != null) return found;
            }
        return null;
    }

    /** Taps the control (a star, switch or "more" button) nearest beside the shown text, as in a list row or a settings row. */
    public boolean clickControlBeside(String text) {
        View from = find(top(), text, false);
        while (from != null && from.getParent() instanceof ViewGroup && !(from.getParent() instanceof RecyclerView)) {
            ViewGroup parent = (ViewGroup) from.getParent();
            View control = null;
            for (int i = 0; i < parent.getChildCount(); i++)
                if (parent.getChildAt(i) != from) control = lastClickable(parent.getChildAt(i), control);
            if (control != null) return control.isEnabled() && (control.performClick() || true);
            from = parent;
        }
        return false;
    }

    /** The first view of the given type on the current screen, or null. */
    public <T extends View> T findView(Class<T> type) {
        return findView(current.getWindow().getDecorView(), type);
    }

    private static <T extends View> T findView(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = findView(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    /** Clicks the shown text and runs the program until the screen it opens is up. */
    public Activity clickToNextScreen(String text) throws Exception {
        return click(text) ? runUntilNextScreen(30000) : null;
    }

    /** Logs in from the login screen in front, skipping the screens after it up to the radio screen. */
    public void signIn(String email, String password) throws Exception {
        type("Email", email);
        clickToNextScreen("Next");
        type("Password", password);
        clickToNextScreen("Log in");
        for (int i = 0; i < 3 && !(current instanceof MWRadioActivity); i++) clickToNextScreen("Skip");
    }

    /**
     * Draws the screen in front once, as the display does each frame, at the window's drawing time
     * (a paging view's scroll, list fade-ins and image cross-fades move on as it is drawn).
     */
    public void drawFrame() {
        View root = current.getWindow().getDecorView();
        Object attachInfo = ReflectionHelpers.getField(root, "mAttachInfo");
        if (attachInfo == null || root.getWidth() == 0 || root.getHeight() == 0) return;  // not shown
        if (frame == null || frame.getWidth() != root.getWidth() || frame.getHeight() != root.getHeight())
            frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
        frame.eraseColor(0);
        root.draw(new Canvas(frame));
    }

    private static View lastClickable(View v, View last) {
        if (!v.isShown()) return last;
        if (v.isClickable()) last = v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) last = lastClickable(((ViewGroup) v).getChildAt(i), last);
        return last;
    }

    /** Presses the device's Back key on the current screen. */
    public void back() {
        current.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        current.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** An account that finished sign-up earlier (its record stored), signed out: the state a returning user starts in. */
    public static void addSignedUpAccount(String email, String password) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        String uid = auth.createUserWithEmailAndPassword(email, password).getResult().getUser().getUid();
        Map<String, Object> record = new HashMap<>();
        record.put("uid", uid);
        record.put("signUpComplete", true);
        record.put("favourites", new ArrayList<String>());
        record.put("podcasts", new ArrayList<String>());
        FirebaseFirestore.getInstance().collection("users").document(uid).set(record);
        auth.signOut();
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
        // List fade-ins and image cross-fades run to their end over 1.5 s of frames before the one that is kept.
        run(1500, () -> false, this::drawFrame);
        try (FileOutputStream out = new FileOutputStream(path)) {
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
