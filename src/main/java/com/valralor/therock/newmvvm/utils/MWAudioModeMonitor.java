/*
 * Works out which kind of audio output the device is using and reports it as a short label. After
 * start registers this object as an audio-device callback (only on API 23 and up), each added or
 * removed device triggers a fresh scan of the output list. getCurrentMode also rescans on every
 * call; a connected cast session then replaces the plain speaker label, and Android Auto overrides
 * every result. One shared instance is built from the first non-null context given to getInstance,
 * and stop unregisters the callback.
 */
package com.valralor.therock.newmvvm.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;
import android.util.Log;

import com.renvolia.framework.chromecast.AimChromecast;
import com.renvolia.framework.controller.MainApplication;

@TargetApi(23)
public class MWAudioModeMonitor extends AudioDeviceCallback {

    private static final String TAG = MWAudioModeMonitor.class.getSimpleName();

    /**
     * Labels returned by getCurrentMode; setCurrentMode chooses among them by the type of each
     * output device.
     */
    private static final String TYPE_SPEAKER = "Speaker";
    private static final String TYPE_RECEIVER = "Receiver";
    private static final String TYPE_CHROMECAST = "Chromecast";
    private static final String TYPE_HEADPHONES = "Headphones";
    private static final String TYPE_LINE_OUT = "LineOut";
    private static final String TYPE_USB = "USBAudio";
    private static final String TYPE_BLUETOOTH_A2DP = "BluetoothA2DPOutput";
    private static final String TYPE_BLUETOOTH_HFP = "BluetoothHFP";
    private static final String TYPE_BLUETOOTH_LE = "BluetoothLE";
    private static final String TYPE_CAR_AUDIO = "CarAudio";

    private Context context;
    private AudioManager audioManager;
    /**
     * Null until the first scan; getCurrentMode always scans before reading it.
     */
    private String currentAudioMode = null;

    private static MWAudioModeMonitor instance;
    protected MWAudioModeMonitor(Context c) {
        context = c;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static MWAudioModeMonitor getInstance(Context c) {
        // A null context returns null even when an instance already exists.
        if (c == null) return null; //ensure a context is set
        if (instance == null) {
            instance = new MWAudioModeMonitor(c);
        }
        return instance;
    }

    @TargetApi(23)
    public void start() {
        Log.d(TAG, "start()");
        if (Build.VERSION.SDK_INT >= 23) { //check system is android marshmallow or later
            // A null handler means the callbacks are delivered on the main looper.
            audioManager.registerAudioDeviceCallback(this, null);
            // An initial scan sets the mode before any device change arrives.
            setCurrentMode();
        }
    }

    @TargetApi(23)
    public void stop() {
        Log.d(TAG, "stop()");
        if (Build.VERSION.SDK_INT >= 23) { //check system is android marshmallow or later
            audioManager.unregisterAudioDeviceCallback(this);
        }
    }

    @Override
    public void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
        Log.d(TAG, "onAudioDevicesAdded()");
        setCurrentMode();
    }

    @Override
    public void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
        Log.d(TAG, "onAudioDevicesRemoved()");
        setCurrentMode();
    }

    public void setCurrentMode() {
        // Speaker is the default when no output matches a listed type. Each matching device
        // overwrites the value, so the last match in the array wins: for [built-in speaker, wired
        // headphones, Bluetooth A2DP] the result is "BluetoothA2DPOutput".
        currentAudioMode = TYPE_SPEAKER;
        AudioDeviceInfo[] devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
        if (devices != null && devices.length > 0) {
            for (AudioDeviceInfo device : devices) {
                // Types without a case, such as the built-in speaker, leave the current value
                // unchanged.
                switch (device.getType()) {
                    case AudioDeviceInfo.TYPE_BLUETOOTH_A2DP:
                        currentAudioMode = TYPE_BLUETOOTH_A2DP;
                        break;
                    case AudioDeviceInfo.TYPE_LINE_ANALOG:
                        currentAudioMode = TYPE_LINE_OUT;
                        break;
                    case AudioDeviceInfo.TYPE_LINE_DIGITAL:
                        currentAudioMode = TYPE_LINE_OUT;
                        break;
                    case AudioDeviceInfo.TYPE_WIRED_HEADPHONES:
                        currentAudioMode = TYPE_HEADPHONES;
                        break;
                    case AudioDeviceInfo.TYPE_WIRED_HEADSET:
                        currentAudioMode = TYPE_HEADPHONES;
                        break;
                    case AudioDeviceInfo.TYPE_USB_ACCESSORY:
                        currentAudioMode = TYPE_USB;
                        break;
                    case AudioDeviceInfo.TYPE_USB_DEVICE:
                        currentAudioMode = TYPE_USB;
                        break;
                    case AudioDeviceInfo.TYPE_USB_HEADSET:
                        currentAudioMode = TYPE_USB;
                        break;
                    // A bus output is reported with the Receiver label.
                    case AudioDeviceInfo.TYPE_BUS:
                        currentAudioMode = TYPE_RECEIVER;
                        break;
                    case AudioDeviceInfo.TYPE_AUX_LINE:
                        currentAudioMode = TYPE_LINE_OUT;
                        break;
                }
            }
        }
        Log.d(TAG, "currentAudioMode: "+currentAudioMode);
    }

    public String getCurrentMode() {
        // Rescanning here keeps the result current even if start was never called.
        Log.d(TAG, "getCurrentMode()");

        //update mode based on this change
        setCurrentMode();

        //check if cast is connected
        if (currentAudioMode.equals(TYPE_SPEAKER) && AimChromecast.getInstance().isConnected()) {
            // Cast replaces only the speaker label, so headphones or Bluetooth with a cast session
            // connected keep their own label.
            currentAudioMode = TYPE_CHROMECAST;
        }

        //check if android auto is enabled
        if (MainApplication.getInstance().isAndroidAutoEnabled()) {
            // Android Auto is checked last and overrides every other result, including Chromecast.
            currentAudioMode = TYPE_CAR_AUDIO;
        }

        Log.d(TAG, "currentAudioMode: "+currentAudioMode);
        return currentAudioMode;
    }

}
