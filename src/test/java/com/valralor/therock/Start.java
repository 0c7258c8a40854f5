package com.valralor.therock;

import android.app.Activity;
import android.webkit.WebView;

import contentserver.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start (README "Start"), not a test: the stand-in server up, MWIntroActivity
 * launched, the program run to its next screen; -Dstart.click="TEXT;TEXT..." clicks each text in
 * turn, running on to the screen it opens, if any ("Field=text" types text into the field with
 * that hint; "BACK" presses the device's Back key). Prints the visible texts (of a dialog when one is shown), the shown web page's address
 * and title, and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    @Test
    public void start() throws Exception {
        ContentServer server = ContentServer.start(8765);  // the port of the bundled config's URLs
        try {
            ProgramDriver program = new ProgramDriver();
            program.launch();
            Activity screen = program.runUntilNextScreen(60000);
            for (String click : System.getProperty("start.click", "").split(";")) {
                if (screen == null || click.isEmpty()) break;
                int eq = click.indexOf('=');
                if (eq > 0) {  // "Field=text" types text into the field with that hint
                    System.out.println("START typed into \"" + click.substring(0, eq) + "\": " + program.type(click.substring(0, eq), click.substring(eq + 1)));
                    continue;
                }
                if (click.equals("BACK")) program.back();  // the device's Back key
                boolean clicked = click.equals("BACK") || program.click(click);
                System.out.println("START clicked \"" + click + "\": " + clicked);
                Activity next = clicked ? program.runUntilNextScreen(10000) : null;  // none: the same screen
                if (next != null) screen = next;
            }
            program.settle(3000);
            System.out.println("START screen: " + program.current.getClass().getName());
            for (String text : program.visibleTexts()) System.out.println("START text: " + text);
            WebView web = program.findView(WebView.class);
            if (web != null && web.isShown()) System.out.println("START web page: " + web.getUrl() + " " + web.getTitle());
            if (program.castDevice != null) System.out.println("START cast device: " + program.castDevice);
            program.writePng("target/start.png");
        } finally {
            server.stop();
        }
    }
}
