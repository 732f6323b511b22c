/*
 * Wraps one private SharedPreferences file with typed getters and setters. Every key is prefixed
 * with its type, so "speed" stored as a float lives at "Float-speed" and does not clash with a
 * string under the same name. Every put commits synchronously. The constructor records itself in
 * the companion, and provider.orCreate returns that instance or builds one from APP.app's base
 * context. Objects are stored as Gson JSON.
 */
package com.draroza.library.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.draroza.library.base.APP

class SharedPrefs(context: Context) {
    /**
     * Mode 0 is Context.MODE_PRIVATE.
     */
    val prefs: SharedPreferences = context.getSharedPreferences("LianYou", 0)

    init {
        // Every construction replaces current, so the most recently built instance is the one that
        // orCreate returns.
        current = this
    }

    companion object {
        private var current: SharedPrefs? = null
        /**
         * This is the same lookup as provider.orCreate.
         */
        val instance: SharedPrefs get() = provider.orCreate
        val provider: InstanceProvider = InstanceProvider()
    }

    class InstanceProvider {
        // Reuses the existing instance, creating one on first access
        val orCreate: SharedPrefs
            get() = if (current == null) SharedPrefs(APP.app.baseContext) else current!!

    }

    fun putInt(key: String, `val`: Int?) {
        val editor = prefs.edit()
        // The !! throws on null; the Boolean, Float and Long puts behave the same way.
        editor.putInt("Int-$key", `val`!!)
        editor.commit()
    }

    fun getInt(key: String): Int {
        // A missing key reads as 0.
        return getIntWithDefault(key, 0)
    }

    fun getInt(key: String, defaultInt: Int) = getIntWithDefault(key, defaultInt)

    fun getIntWithDefault(key: String, defaultInt: Int): Int {
        return prefs.getInt("Int-$key", defaultInt)
    }

    fun putString(key: String, `val`: String?) {
        val editor = prefs.edit()
        // Unlike the numeric puts, a null value is accepted here and removes the key.
        editor.putString("String-$key", `val`)
        editor.commit()
    }

    fun getString(key: String): String? {
        // A missing key returns null.
        return prefs.getString("String-$key", null)
    }

    fun getString(key: String, defaultStr: String?) = getStringWithDefault(key, defaultStr)

    fun getStringWithDefault(key: String, defaultStr: String?): String {
        // The !! throws when the key is missing and defaultStr is null.
        return prefs.getString("String-$key", defaultStr)!!
    }

    fun putBoolean(key: String, `val`: Boolean?) {
        val editor = prefs.edit()
        editor.putBoolean("Boolean-$key", `val`!!)
        editor.commit()
    }

    fun getBoolean(key: String, defVal: Boolean): Boolean {
        return prefs.getBoolean("Boolean-$key", defVal)
    }

    fun putFloat(key: String, `val`: Float?) {
        val editor = prefs.edit()
        editor.putFloat("Float-$key", `val`!!)
        editor.commit()
    }

    fun getFloat(key: String): Float {
        return prefs.getFloat("Float-$key", 0f)
    }

    fun putLong(key: String, `val`: Long?) {
        val editor = prefs.edit()
        editor.putLong("Long-$key", `val`!!)
        editor.commit()
    }

    fun getLong(key: String): Long {
        return prefs.getLong("Long-$key", 0)
    }


    fun <T> getObject(key: String, cls: Class<T>?): T? {
        // A missing key returns null without calling Gson.
        val obj = prefs.getString("Object-$key", null) ?: return null
        return Gson().fromJson<T>(obj, cls)
    }

    fun putObject(key: String, `val`: Any?) {
        val editor = prefs.edit()
        // A null value removes the key, so a later getObject returns null.
        editor.putString("Object-$key", if (`val` == null) null else Gson().toJson(`val`))
        editor.commit()
    }
}
