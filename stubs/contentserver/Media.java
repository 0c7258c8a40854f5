// Part of the stand-in content server (see ContentServer.java): placeholder media made in code.
package contentserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.imageio.ImageIO;

/** Solid-colour PNG placeholders and short WAV tones. No display or sound device is needed. */
final class Media {

    static final int IMAGE_SIZE = 64;
    static final int SAMPLE_RATE = 16000;
    static final int SECONDS = 2;
    /** Size of every WAV answer: 44-byte header plus 16-bit mono samples. */
    static final int WAV_BYTES = 44 + SAMPLE_RATE * SECONDS * 2;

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

    /** A 2 s sine tone, 16 kHz 16-bit mono PCM; the pitch (220..680 Hz) is derived from the name. */
    static byte[] wav(String name) {
        double frequency = 220 + Math.floorMod(name.hashCode(), 24) * 20;
        int samples = SAMPLE_RATE * SECONDS;
        ByteBuffer b = ByteBuffer.allocate(WAV_BYTES).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(WAV_BYTES - 8).put("WAVE".getBytes());
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes()).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            b.putShort((short) (Math.sin(2 * Math.PI * frequency * i / SAMPLE_RATE) * 0.3 * Short.MAX_VALUE));
        }
        return b.array();
    }
}
