/*
 * Receives each AudioEvent that StreamingApplication sends to registered listeners.
 */
package com.renvolia.framework.player;

public interface AudioEventListener {
    void audioEventReceived(AudioEvent event);
}
