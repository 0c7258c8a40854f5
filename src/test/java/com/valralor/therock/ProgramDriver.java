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
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.android.material.textfield.TextInputLayout;
import com.valralor.therock.newmvvm.activities.MWIntroActivity;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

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
            if (next != null) {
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
