/*
 * Runs as a JUnit test under Robolectric but only prints, so the output shows how
 * MWAndroidAutoService answers a car. The flow runs in order: ContentServer starts, then the
 * phone's ProgramDriver may click through its screens, then CarDriver connects and browses. After
 * that it plays one station and one episode, and then disconnects. When the phone runs, its
 * SessionService is shared with the car, so both sides see one media session service. Every
 * printed line starts with "CAR", so the output can be filtered from the rest of the log.
 */
package com.valralor.therock;

import android.app.Activity;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.valralor.therock.newmvvm.utils.MWAudioModeMonitor;

import contentserver.ContentServer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The car's start (README "Android Auto"), not a test: the stand-in server up, a car connected to
 * MWAndroidAutoService (with -Dstart.click as for Start, the phone's program runs first, and the
 * screen it shows when the car connects is printed); prints the browse tree (root, each category's children, the episodes of
 * the first show), then plays the first station and the last episode through the transport
 * controls, printing the playback state and metadata after each.
 */
@RunWith(RobolectricTestRunner.class)
public class CarStart {
    @Test
    public void start() throws Exception {
        ContentServer server = ContentServer.start(8765);  // the port of the bundled config's URLs
        try {
            ProgramDriver phone = null;
            if (System.getProperty("start.click") != null) {  // the phone's program first, as Start runs it
                phone = new ProgramDriver();
                phone.launch();
                Activity screen = phone.runUntilNextScreen(60000);
                // Clicks are split on semicolons, so -Dstart.click="Skip for now;Skip" gives two;
                // the loop stops at an empty entry or once a click opens no screen.
                for (String click : System.getProperty("start.click").split(";")) {
                    if (screen == null || click.isEmpty()) break;
                    // Prints click's result: false when no shown view has that text or it is
                    // disabled.
                    System.out.println("CAR phone clicked \"" + click + "\": " + phone.click(click));
                    screen = phone.runUntilNextScreen(60000);
                }
                phone.settle(3000);
                System.out.println("CAR phone screen: " + phone.current.getClass().getSimpleName());
            }
            CarDriver car = new CarDriver();
            // connect() installs this same instance again, so the car's controllers and the
            // phone's media-button receiver live in one object.
            if (phone != null) car.system = phone.mediaSessions;
            car.connect();
            MWApplication app = MWApplication.getInstance();
            System.out.println("CAR connected: androidAutoEnabled=" + app.isAndroidAutoEnabled()
                    + ", audio output " + MWAudioModeMonitor.getInstance(app).getCurrentMode());
            // Waits up to 5 s for the phone to change screens on the car's connection, and prints
            // only if it did.
            if (phone != null && phone.runUntilNextScreen(5000) != null)
                System.out.println("CAR phone screen: " + phone.current.getClass().getSimpleName() + " " + phone.visibleTexts());
            List<MediaBrowserCompat.MediaItem> root = car.children(car.browser.getRoot());
            print(car.browser.getRoot(), root);
            MediaBrowserCompat.MediaItem station = null, show = null, episode = null;
            // Categories are visited in root order: station becomes the first playable child
            // found, and show the first browsable child whose id starts with "__PODCASTS__".
            for (MediaBrowserCompat.MediaItem category : root) {
                List<MediaBrowserCompat.MediaItem> children = car.children(category.getMediaId());
                print(category.getMediaId(), children);
                for (MediaBrowserCompat.MediaItem child : children) {
                    if (station == null && child.isPlayable()) station = child;
                    if (show == null && child.isBrowsable() && child.getMediaId().startsWith("__PODCASTS__")) show = child;
                }
            }
            if (show != null) {
                List<MediaBrowserCompat.MediaItem> episodes = car.children(show.getMediaId());
                print(show.getMediaId(), episodes);
                // The last episode listed is the one played.
                if (!episodes.isEmpty()) episode = episodes.get(episodes.size() - 1);
            }
            // Station first, then episode; a null entry (nothing found) is skipped.
            for (MediaBrowserCompat.MediaItem item : new MediaBrowserCompat.MediaItem[]{station, episode}) {
                if (item == null) continue;
                // play gives the first PLAYING state since the request, or the current state when
                // 20 s pass without one.
                PlaybackStateCompat state = car.play(item.getMediaId());
                MediaMetadataCompat metadata = car.controller.getMetadata();
                StringBuilder actions = new StringBuilder();
                // Each name gets a leading space, so actions A and B print as "custom actions: A
                // B".
                for (PlaybackStateCompat.CustomAction action : state.getCustomActions()) actions.append(" ").append(action.getName());
                System.out.println("CAR played " + item.getMediaId() + " \"" + item.getDescription().getTitle() + "\": "
                        + (state.getState() == PlaybackStateCompat.STATE_PLAYING ? "playing" : "state " + state.getState())
                        + ", custom actions:" + actions);
                System.out.println("CAR metadata: " + metadata.getDescription().getMediaId() + " \"" + metadata.getDescription().getTitle()
                        + "\" / " + metadata.getDescription().getSubtitle() + ", art " + metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI));
            }
            // Shows whether the app itself took the episode, not only the session's metadata.
            if (episode != null) System.out.println("CAR the app plays \"" + app.currentPodcast.title + "\"");
            car.disconnect();
            System.out.println("CAR disconnected: androidAutoEnabled=" + app.isAndroidAutoEnabled());
            // isFinishing tells whether the car's disconnect made the phone's screen close.
            if (phone != null) System.out.println("CAR phone screen " + phone.current.getClass().getSimpleName()
                    + (phone.current.isFinishing() ? " closed" : " still shown"));
        } finally {
            server.stop();
        }
    }

    /**
     * children comes from CarDriver.children, which is null when the service does not answer in 60
     * s; that prints as "no answer" with no rows.
     */
    private static void print(String parentId, List<MediaBrowserCompat.MediaItem> children) {
        System.out.println("CAR " + parentId + ": " + (children == null ? "no answer" : children.size() + " items"));
        if (children != null)
            for (MediaBrowserCompat.MediaItem item : children)
                System.out.println("CAR   " + (item.isPlayable() ? "play " : "browse ") + item.getMediaId()
                        + " \"" + item.getDescription().getTitle() + "\"");
    }
}
