/*
 * Reads the song the app reports as now playing and checks it is on screen. It then swipes the
 * station carousel a third of its width to the left and checks that the card no longer shows that
 * song but one of three other known titles. The swipe helper feeds a synthesized touch gesture to
 * a view, advancing Robolectric's main looper between moves.
 */
package com.valralor.therock.newmvvm.fragments.radio;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.valralor.therock.MWApplication;
import com.valralor.therock.ProgramDriver;
import com.valralor.therock.newmvvm.views.MWHorizontalSnappyRecyclerView;

import contentserver.ContentServer;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MWRadioFragmentTest {

    /** A finger's swipe across the view, over about a fifth of a second. */
    private static void swipe(View v, float dx) {
        // Every event carries this down time as its gesture start; each later event is stamped
        // with the clock after the looper has advanced.
        long down = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Twelve moves 16 ms apart span 192 ms. With dx of -300, the finger reaches x - 25, x - 50
        // and so on up to x - 300 in equal steps.
        for (int i = 1; i <= 12; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            v.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + dx * i / 12, y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y, 0));
    }

    /** Swiping the carousel to another station changes the on-air card to that station's. */
    @Test
    public void anotherStationInTheCarouselChangesTheOnAirCard() throws Exception {
        ContentServer server = ContentServer.start(8765);
        try {
            ProgramDriver program = new ProgramDriver();
            program.start("Skip for now", "Skip");
            program.settle(2000);
            String bellbirdSong = MWApplication.getInstance().currentNowPlaying.title;
            assertTrue(program.visibleTexts().toString(), program.visibleTexts().contains(bellbirdSong));
            View carousel = program.findView(MWHorizontalSnappyRecyclerView.class);
            // A negative dx moves the finger left, which brings the next station in the carousel
            // into view.
            swipe(carousel, -carousel.getWidth() / 3f);
            program.settle(3000);
            // The card now shows Kea Talk, the next station: its song on air, not Bellbird FM's
            List<String> texts = program.visibleTexts();
            assertFalse(texts.toString(), texts.contains(bellbirdSong));
            assertTrue(texts.toString(), texts.contains("News Bulletin") || texts.contains("Weather and Traffic") || texts.contains("Sports Desk"));
        } finally {
            server.stop();
        }
    }
}
