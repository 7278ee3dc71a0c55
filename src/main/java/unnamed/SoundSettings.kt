package unnamed

import android.content.Context

/** The stored wallpaper sound setting; sound is on until it is muted. */
object SoundSettings {
    private const val PREFS = "sound_settings"
    private const val KEY_MUTED = "muted"

    private fun prefs(context: Context) = KeyValueStore(context, PREFS)

    fun isMuted(context: Context): Boolean = prefs(context).getBoolean(KEY_MUTED, false)

    fun setMuted(muted: Boolean, context: Context) {
        prefs(context).putBoolean(KEY_MUTED, muted)
    }
}
