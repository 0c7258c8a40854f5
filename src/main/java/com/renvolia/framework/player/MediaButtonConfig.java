package com.renvolia.framework.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The buttons of the player's notification, in order. Each button has a name, an action (relative
 * to the player service's package, e.g. ".action.PLAY"), an icon and a layout. The compact view
 * (the collapsed notification) shows the buttons at the given indexes.
 */
public class MediaButtonConfig {

    public static class MediaButton {
        public final String name;
        public final String action;
        public final int iconResId;
        public final int layoutResId;

        MediaButton(String name, String action, int iconResId, int layoutResId) {
            this.name = name;
            this.action = action;
            this.iconResId = iconResId;
            this.layoutResId = layoutResId;
        }
    }

    private final List<MediaButton> buttons = new ArrayList<>();
    private int[] compactViewButtonIndexes = new int[0];

    public void addButton(String name, String action, int iconResId, int layoutResId) {
        buttons.add(new MediaButton(name, action, iconResId, layoutResId));
    }

    public List<MediaButton> getButtons() {
        return Collections.unmodifiableList(buttons);
    }

    public void setCompactViewButtonIndexes(int[] compactViewButtonIndexes) {
        this.compactViewButtonIndexes = compactViewButtonIndexes.clone();
    }

    public int[] getCompactViewButtonIndexes() {
        return compactViewButtonIndexes.clone();
    }
}
