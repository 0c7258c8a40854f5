package com.valralor.therock;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.valralor.therock.newmvvm.activities.MWIntroActivity;
import com.valralor.therock.newmvvm.activities.MWRadioActivity;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Plays the host's part for the program under Robolectric: launches the launcher activity, runs
 * the main looper (with the clock) while the program's background work runs, starts each activity
 * the program asks for, and grants install-time permissions and finishes the intro video as a
 * device would.
 */
public class ProgramDriver {
    public Activity current;

    public Activity launch() {
        // Granted at install on a device: the manifest's normal permissions (not location).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WAKE_LOCK, Manifest.permission.FOREGROUND_SERVICE);
        current = Robolectric.buildActivity(MWIntroActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        return current;
    }

    /** Runs the program until it starts another activity (then shows that one), or time is up. */
    public Activity runUntilNextScreen(long realMs) throws Exception {
        long end = System.currentTimeMillis() + realMs;
        boolean videoDone = false;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (!videoDone) videoDone = finishVideos(current.getWindow().getDecorView());
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {  // not another app's screen (a permission request)
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                current = Robolectric.buildActivity(cls, next).setup().get();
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
     * Taps the shown view whose text (or an empty field's hint) is the given one, ignoring case, in
     * the dialog over the screen if one is shown: the tap goes to the nearest clickable view that
     * holds it. False when there is none or it is disabled.
     */
    public boolean click(String text) {
        View v = find(top(), text);
        while (v != null && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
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
        if (text.equalsIgnoreCase(String.valueOf(v.getContentDescription()))) return v;  // a talkback label
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            CharSequence shown = t.getText().length() > 0 ? t.getText() : t.getHint();
            if (shown != null && shown.toString().trim().equalsIgnoreCase(text)) return v;
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Taps the control (a star, switch or "more" button) nearest beside the shown text, as in a list row or a settings row. */
    public boolean clickControlBeside(String text) {
        View from = find(top(), text);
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

    /** Draws the screen once, as the display does each frame (a paging view moves on as it is drawn). */
    public void drawFrame() {
        View root = current.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888)));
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

    /** Runs the program from its start to the radio tab, skipping sign-in and onboarding where they show. */
    public Activity launchToRadioTab() throws Exception {
        launch();
        while (runUntilNextScreen(60000) != null && !(current instanceof MWRadioActivity))
            if (!click("Skip for now")) click("Skip");
        settle(2000);
        return current;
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
        View root = current.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream(path)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
