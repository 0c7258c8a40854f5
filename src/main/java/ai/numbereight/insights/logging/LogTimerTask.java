package ai.numbereight.insights.logging;

import ai.numbereight.sdk.types.event.Event;

import java.util.TimerTask;

/**
 * When scheduled on a java.util.Timer, run() executes on the timer's thread.
 */
public final class LogTimerTask extends TimerTask {
    public final InsightsLogger logger;

    public LogTimerTask(InsightsLogger logger) {
        super();
        this.logger = logger;
    }

    // Hands the current timestamp to the logger on each tick.
    @Override
    public final void run() {logger.saveHeartbeat(new Event("", 0.0).timestamp());
    }
}
