package unnamed

import android.content.Context

/** The app's stored values (user id, token, the chosen video and so on), kept in its SharedPreferences. */
object shareprefrences {
    private const val PREFERENCES = "aceexam"

    @JvmStatic
    fun getStringPreference(context: Context, key: String): String? =
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(key, null)

    @JvmStatic
    fun setStringPreference(context: Context, key: String, value: String?) {
        // apply() writes to disk in the background, while a read straight after already sees the
        // new value. A null value removes the key.
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }
}
