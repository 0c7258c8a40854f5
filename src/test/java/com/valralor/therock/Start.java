package com.valralor.therock;

import android.app.Activity;

import contentserver.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start (README "Start"), not a test: the stand-in server up, MWIntroActivity
 * launched, the program run to its next screen; -Dstart.click="TEXT;TEXT..." clicks each text in
 * turn (or talkback label), running on to the screen after each if one opens within 15 s. Prints
 * the visible texts and writes target/start.png.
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
                System.out.println("START clicked \"" + click + "\": " + program.click(click));
                Activity next = program.runUntilNextScreen(15000);  // a click may keep the screen
                if (next != null) screen = next;
            }
            program.settle(3000);
            System.out.println("START screen: " + program.current.getClass().getName());
            for (String text : program.visibleTexts()) System.out.println("START text: " + text);
            if (program.castDevice != null) System.out.println("START cast device: " + program.castDevice);
            program.writePng("target/start.png");
        } finally {
            server.stop();
        }
    }
}
