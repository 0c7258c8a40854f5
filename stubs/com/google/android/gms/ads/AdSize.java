// STAND-IN for play-services-ads' com.google.android.gms.ads.AdSize (play-services-ads is not
// served here): the size of an ad slot, with only the size the app asks for.
package com.google.android.gms.ads;

public final class AdSize {

    /** The 300 x 250 dp slot. */
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
