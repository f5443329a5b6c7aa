/*
 * Wraps one named SharedPreferences file with typed getters and setters. putObject and getObject
 * store any object as a Gson JSON string under a key. Every write goes through a single Editor
 * created at construction and is committed with apply. getObject parses with the same Gson
 * instance and returns null when the key is absent.
 */
package storage.prefs

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson

/**
 * Thin wrapper around SharedPreferences that also allows saving
 * objects as JSON.
 */

class PreferenceStore(
        private val fileName: String,
        context: Context,
        val gson: Gson)
{
    companion object

    private val prefs: SharedPreferences = context.getSharedPreferences(fileName, 0)
    /**
     * One editor serves every write. Each put or remove calls apply, which updates memory at once
     * and writes to disk in the background.
     */
    private val editor: SharedPreferences.Editor = prefs.edit()

    private fun saveString(key: String, value: String) {
        editor.putString(key, value).apply()
    }

    fun getInt(key: String, defaultValue: Int) = prefs.getInt(key, defaultValue)

    fun getLong(key: String, defaultValue: Long) = prefs.getLong(key, defaultValue)

    fun getString(key: String, defaultValue: String?) = prefs.getString(key, defaultValue)

    fun getBoolean(key: String, defaultValue: Boolean) = prefs.getBoolean(key, defaultValue)

    fun getStringOrDefault(key: String, defaultValue: String?) = prefs.getString(key, defaultValue)

    /**
     * The JSON is stored as a plain string, so getString on the same key returns the raw JSON.
     */
    fun <T> putObject(`object`: T, key: String) {
        saveString(key, gson.toJson(`object`))
    }

    /** The object putObject stored under key, or null when there is none. */
    fun <T> getObject(key: String, type: Class<T>): T? =
        prefs.getString(key, null)?.let { gson.fromJson(it, type) }

    fun putInt(key: String, value: Int) {
        editor.putInt(key, value).apply()
    }

    fun putLong(key: String, value: Long) {
        editor.putLong(key, value).apply()
    }

    fun putString(key: String, value: String?) {
        editor.putString(key, value).apply()
    }

    fun putBoolean(key: String, value: Boolean) {
        editor.putBoolean(key, value).apply()
    }

    fun remove(key: String) {
        editor.remove(key).apply()
    }
}
