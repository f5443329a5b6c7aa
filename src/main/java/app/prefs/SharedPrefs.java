/*
 * Keeps one wrapper per preferences file name in a static map and routes reads and writes through
 * it. getInstance serves the MyPrefs file and getNonDeletingInstance a separate file. open creates
 * the wrapper, prepares its two editors and stores it, so later calls return the same object.
 * Instance methods are synchronized on the wrapper. Each write calls apply, which updates the
 * in-memory values at once and writes to disk in the background.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixlevio.common.application.LocoApplication;

import java.util.HashMap;

@Deprecated
public class SharedPrefs {

    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    /**
     * Keyed by preferences file name. Entries are added only by open, and nothing in the shown
     * code removes them.
     */
    private static HashMap<String, SharedPrefs> instances = new HashMap<>();
    /**
     * A second editor from the same preferences object. Only the putNonDeleting methods use it,
     * while clear and the other writes go through editor.
     */
    private SharedPreferences.Editor nonDeletingEditor;

    private SharedPrefs() {

    }

    public static SharedPrefs getInstance() {
        String name = "MyPrefs";
        if (instances.containsKey(name)) {
            return instances.get(name);
        } else {
            // The first call opens the file with the application context, and later calls are
            // served from the cache.
            return open(LocoApplication.getInstance().getApplicationContext(), name);
        }
    }

    public static SharedPrefs getNonDeletingInstance() {
        String name = "MyPrefsForNonDeletingPrefs";
        if (instances.containsKey(name)) {
            return instances.get(name);
        } else if (LocoApplication.getInstance() != null) {
            return open(LocoApplication.getInstance().getApplicationContext(), name);
        }
        return null;
    }


    private static SharedPrefs open(Context context, String name) {
        SharedPrefs ret = new SharedPrefs();
        // The name selects the file, opened with MODE_PRIVATE combined with MODE_MULTI_PROCESS.
        ret.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
        ret.editor = ret.preferences.edit();
        ret.nonDeletingEditor = ret.preferences.edit();
        instances.put(name, ret);
        return ret;
    }


    public synchronized boolean contains(String key) {
        return this.preferences.contains(key);
    }

    public synchronized void clear() {
        // clear removes every key in this wrapper's file when applied, including keys written
        // through nonDeletingEditor, since both editors share one preferences object.
        this.editor.clear();
        this.editor.apply();
    }

    public synchronized int getInt(String key, int defValue) {
        return this.preferences.getInt(key, defValue);
    }

    public synchronized long getLong(String key, long defValue) {
        return this.preferences.getLong(key, defValue);
    }


    public synchronized Boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public synchronized String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    /**
     * Returns defValue, which may be null, only when the key is absent. For a stored key it
     * returns that boolean, and the false fallback is never used.
     */
    public synchronized Boolean getBoxedBoolean(String key, Boolean defValue) {
        if (!preferences.contains(key)) {
            return defValue;
        }
        return preferences.getBoolean(key, false);
    }

    public synchronized String getStringValue(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public synchronized boolean remove(String key) {
        this.editor.remove(key);
        this.editor.apply();
        // Always returns true because apply gives no result; write failures are not reported here.
        return true;
    }

    public synchronized boolean putInt(String key, int value) {
        this.editor.putInt(key, value);
        this.editor.apply();
        return true;
    }

    public synchronized boolean putLong(String key, long value) {
        this.editor.putLong(key, value);
        this.editor.apply();
        return true;
    }

    public synchronized boolean putString(String key, String value) {
        this.editor.putString(key, value);
        this.editor.apply();
        return true;
    }

    public synchronized boolean putBoolean(String key, boolean value) {
        this.editor.putBoolean(key, value);
        this.editor.apply();
        return true;
    }

    public synchronized boolean putNonDeletingBoolean(String key, Boolean value) {
        // value is unboxed here, so a null Boolean throws NullPointerException.
        this.nonDeletingEditor.putBoolean(key, value);
        this.nonDeletingEditor.apply();
        return true;
    }

    public synchronized boolean putNonDeletingString(String key, String value) {
        // Goes through the same preferences object as every other write, so clear also removes
        // this key.
        this.nonDeletingEditor.putString(key, value);
        this.nonDeletingEditor.apply();
        return true;

    }
}
