/*
 * Runs the inherited clear-down of player and app state, then logs one line.
 */
package com.valralor.therock.model.closebehaviour

import com.radio.framework.util.Logger

class CloseBehaviour : RadioAppCloseBehaviour() {

    override fun clearDown() {
        super.clearDown()
        Logger.logInfo(this, "Clear down test app resources")
    }

}
