/*
 * Plays a 150 ms beep at full volume on the music stream and then vibrates for 200 ms; the
 * vibration is skipped when the system service is not a Vibrator.
 */
package com.selletec.alvalix.ui.scan

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Vibrator

/** Beeps and vibrates once a code has been read. */
class BeepManager(private val activity: Activity) {

    fun playBeepSoundAndVibrate() {
        ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME).startTone(ToneGenerator.TONE_PROP_BEEP, 150)
        (activity.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)?.vibrate(200L)
    }
}
