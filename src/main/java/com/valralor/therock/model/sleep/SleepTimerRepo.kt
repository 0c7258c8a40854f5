/*
 * Runs one app-wide sleep countdown: starting replaces any running timer and publishes its length,
 * each tick publishes the whole seconds left, and finishing zeroes both values and stops the
 * player. cancel zeroes both values and stops the countdown without stopping playback.
 */
package com.valralor.therock.model.sleep

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import lib.player.sdk.playback.MediaPlayer

object SleepTimerRepo {
    var remainingSeconds: MutableLiveData<Int> = MutableLiveData(0)
    var sleepTimeSecs: MutableLiveData<Int> = MutableLiveData(0)
    private var timer: CountDownTimer? = null

    fun cancel() {
        sleepTimeSecs.value = 0
        remainingSeconds.value = 0
        timer?.cancel()
    }

    fun startSleepTimer(sleepTimeSecs: Int) {
        this.sleepTimeSecs.value = sleepTimeSecs

        timer?.cancel()
        timer = object : CountDownTimer((sleepTimeSecs * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 59999 ms left shows as 59.
                remainingSeconds.value = millisUntilFinished.toInt() / 1000
            }

            override fun onFinish() {
                remainingSeconds.value = 0
                SleepTimerRepo.sleepTimeSecs.value = 0
                MediaPlayer.player.stop()
            }

        }
        timer?.start()
    }
}
