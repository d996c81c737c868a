/*
 * Saves one string into AppPref's preference file; apply writes it in the background.
 */
package app.prefs

import com.common.module.storage.AppPref

object PrefStore {
    fun putString(key: String, value: String) {
        AppPref.getInstance().sharedPreferences.edit().putString(key, value).apply()
    }
}
