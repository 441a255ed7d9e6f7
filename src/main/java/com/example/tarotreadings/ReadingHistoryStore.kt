/*
 * Keeps the reading history as one JSON array string under a single SharedPreferences key. save
 * reads the whole array, appends one object and writes it back. getAll parses every object into a
 * SavedReading, and clear overwrites the key with an empty array. A missing key is read as "[]",
 * so a fresh install yields an empty list.
 */
package com.example.tarotreadings

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject

/**
 * Stores readings as a JSON array in SharedPreferences.
 */
object ReadingHistoryStore {

    private const val PREFS_NAME = "tarot_history"
    private const val KEY_READINGS = "readings"

    fun save(context: Context, reading: SavedReading) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // This is a read-modify-write of the whole string; apply writes asynchronously, and
        // entries stay in insertion order, oldest first.
        val array = JSONArray(prefs.getString(KEY_READINGS, "[]"))
        array.put(reading.toJson())
        prefs.edit().putString(KEY_READINGS, array.toString()).apply()
    }

    fun getAll(context: Context): List<SavedReading> {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val array = JSONArray(prefs.getString(KEY_READINGS, "[]"))
        val out = mutableListOf<SavedReading>()
        for (i in 0 until array.length()) {
            out.add(fromJson(array.getJSONObject(i)))
        }
        return out.reversed() // newest first
    }

    fun clear(context: Context) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit().putString(KEY_READINGS, "[]").apply()
    }

    private fun SavedReading.toJson(): JSONObject = JSONObject().apply {
        put("timestamp", timestamp)
        put("dobDisplay", dobDisplay)
        put("genderLabel", genderLabel)
        put("birthCardName", birthCardName)
        put("spreadSummary", JSONArray(spreadSummary))
    }

    /**
     * Uses the throwing getters, so an object lacking any of the five keys makes getAll fail with
     * a JSONException.
     */
    private fun fromJson(o: JSONObject): SavedReading {
        val spreadArray = o.getJSONArray("spreadSummary")
        val summary = (0 until spreadArray.length()).map { spreadArray.getString(it) }
        return SavedReading(
            timestamp = o.getLong("timestamp"),
            dobDisplay = o.getString("dobDisplay"),
            genderLabel = o.getString("genderLabel"),
            birthCardName = o.getString("birthCardName"),
            spreadSummary = summary
        )
    }
}
