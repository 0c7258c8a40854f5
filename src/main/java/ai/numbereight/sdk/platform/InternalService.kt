package ai.numbereight.sdk.platform

import java.util.Date

class InternalService {

    companion object {

        /**
         * Forces the library to use the given Date in place of the current system time.
         *
         * @param date  The date to force.
         */
        fun forceTime(date: Date) = forceTimeImpl(date.time)

        /**
         * Receives Date.time, i.e. milliseconds since the Unix epoch.
         */
        private external fun forceTimeImpl(epoch: Long)

        /**
         * Undoes time-forcing. "All is as it was."
         *
         */
        external fun unforceTime()
    }
}
