/*
 * Runs the app against a local ContentServer to check that MWAutoDownloadHelper, run once through
 * WorkManager, downloads only episodes published after each show's subscription time. It also
 * checks that a later start lists the download and plays it. Auto download is turned on and
 * storage permission granted before the work is enqueued. The subscriptions are written on their
 * own thread and joined, so both rows exist before the worker runs.
 */
package com.valralor.therock.newmvvm.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.renvolia.framework.player.StreamingApplication.PlayerState;
import com.valralor.therock.MWApplication;
import com.valralor.therock.ProgramDriver;
import com.valralor.therock.newmvvm.database.AppDatabase;
import com.valralor.therock.newmvvm.network.MWDownloadHelper;

import contentserver.ContentServer;

import java.time.OffsetDateTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MWAutoDownloadHelperTest {

    @Test
    public void downloadsTheNewEpisodesOfEachSubscribedShow() throws Exception {
        MWApplication app = (MWApplication) RuntimeEnvironment.getApplication();
        ProgramDriver program = new ProgramDriver();
        ContentServer server = ContentServer.start(8765);  // the port of the bundled config's URLs
        try {
            app.settings.set("app_settings_auto_download", true);
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            program.start("Skip for now", "Skip");
            // two shows, subscribed after episode 2 of the first came out, before episode 3 (and the second's last episode)
            long subscribed = OffsetDateTime.parse("2024-05-15T00:00:00+12:00").toInstant().toEpochMilli();
            Thread subscribe = new Thread(() -> {
                AppDatabase.getDatabaseInstance(app).showDao().subscribeToSingleShow("the-early-flock", subscribed);
                AppDatabase.getDatabaseInstance(app).showDao().subscribeToSingleShow("kea-evening-chat", subscribed);
            });
            subscribe.start();
            subscribe.join();
            WorkManager.getInstance(app).enqueue(OneTimeWorkRequest.from(MWAutoDownloadHelper.class));
            // Waits up to 30000 ms for the newest episode of each show, since both are dated after
            // the subscription time.
            assertTrue(program.runUntil(() -> MWDownloadHelper.doesFileExist(app, "Flock 3: Winter warmers")
                    && MWDownloadHelper.doesFileExist(app, "Tiny houses, big questions"), 30000));
            // These episodes came out before the subscription time, so they must stay
            // undownloaded.
            assertFalse(MWDownloadHelper.doesFileExist(app, "Flock 2: The great bake-off"));
            assertFalse(MWDownloadHelper.doesFileExist(app, "Should the city go car-free?"));

            // The next start, in a new process (the framework not set up), hands the episode to Downloads
            app.frameworkInitialised = false;
            program.start("Skip for now", "Skip", "Podcasts", "Downloads");
            assertTrue(program.visibleTexts().toString(), program.visibleTexts().contains("Flock 3: Winter warmers"));
        } finally {
            // Stopped in finally so a failed assertion does not leave the port bound for the next
            // test.
            server.stop();
        }
        // This runs after the server has stopped, so reaching PLAYING shows the episode came from
        // the local file and not the network.
        assertTrue(program.click("Downloaded"));  // its row's downloaded mark: it plays from its file
        assertTrue(program.runUntil(() -> app.getOnDemandState() == PlayerState.PLAYING, 10000));
    }
}
