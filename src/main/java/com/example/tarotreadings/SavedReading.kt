package com.example.tarotreadings

/**
 * One saved reading; every field is plain text already formatted for display, so history needs no
 * card lookups.
 */
data class SavedReading(
    val timestamp: Long,
    val dobDisplay: String,
    val genderLabel: String,
    val birthCardName: String,
    val spreadSummary: List<String> // e.g., "Past: The Fool (Reversed)"
)
