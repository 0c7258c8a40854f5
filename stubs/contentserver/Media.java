// Part of the stand-in content server (see ContentServer.java): placeholder media made in code.
package contentserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.imageio.ImageIO;

/** Solid-colour PNG placeholders and WAV tones, of a given length or endless. No display or sound device is needed. */
final class Media {

    static final int IMAGE_SIZE = 64;
    /** Tones are 8 kHz 8-bit mono PCM: one byte a sample. */
    static final int SAMPLE_RATE = 8000;
    /** Length of a tone that is neither a station's stream nor an episode (e.g. a live video's segment). */
    static final int SECONDS = 2;
    /** A live stream is sent this many seconds ahead of real time, then paced. */
    static final int LIVE_LEAD_SECONDS = 5;
    private static final int HEADER_BYTES = 44;

    private Media() {
    }

    /** The colour given as hex (with or without '#'), or one derived from the name when hex is null. */
    static int colour(String name, String hex) {
        if (hex != null) {
            return Integer.parseInt(hex.startsWith("#") ? hex.substring(1) : hex, 16) & 0xFFFFFF;
        }
        // Each channel lands in 0x40..0xBF: never black or white, stable for a name.
        return (name.hashCode() & 0x7F7F7F) + 0x404040;
    }

    static byte[] png(int rgb) throws IOException {
        BufferedImage image = new BufferedImage(IMAGE_SIZE, IMAGE_SIZE, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < IMAGE_SIZE; y++) {
            for (int x = 0; x < IMAGE_SIZE; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Size of a WAV answer of the given seconds: 44-byte header plus the samples. */
    static long wavBytes(int seconds) {
        return HEADER_BYTES + (long) SAMPLE_RATE * seconds;
    }

    /**
     * Writes a sine tone of the given seconds as WAV; the pitch (220..680 Hz) is derived from the
     * name. Negative seconds make a live stream: its header claims the largest data size, and it
     * never ends: after a head start it is sent in real time until the client goes or the thread
     * is interrupted.
     */
    static void writeWav(OutputStream out, String name, int seconds) throws IOException {
        double frequency = 220 + Math.floorMod(name.hashCode(), 24) * 20;
        long samples = seconds < 0 ? 0xFFFFFFFFL - HEADER_BYTES : (long) SAMPLE_RATE * seconds;
        ByteBuffer b = ByteBuffer.allocate(HEADER_BYTES).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt((int) (samples + HEADER_BYTES - 8)).put("WAVE".getBytes());
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE).putShort((short) 1).putShort((short) 8);
        b.put("data".getBytes()).putInt((int) samples);
        out.write(b.array());
        byte[] chunk = new byte[SAMPLE_RATE / 4];
        long start = System.nanoTime();
        for (long i = 0; i < samples; ) {
            int n = (int) Math.min(chunk.length, samples - i);
            for (int k = 0; k < n; k++, i++) {
                chunk[k] = (byte) (128 + Math.sin(2 * Math.PI * frequency * i / SAMPLE_RATE) * 0.3 * 127);
            }
            out.write(chunk, 0, n);
            if (seconds >= 0) continue;
            out.flush();
            long aheadMs = i * 1000 / SAMPLE_RATE - LIVE_LEAD_SECONDS * 1000L - (System.nanoTime() - start) / 1_000_000;
            try {
                if (aheadMs > 0) Thread.sleep(aheadMs);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
