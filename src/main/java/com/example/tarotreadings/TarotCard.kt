package com.example.tarotreadings

/**
 * Value type for one card; equality compares every field, so two minors differ by name and suit
 * rather than by index.
 */
data class TarotCard(
    val index: Int,        // order in the deck
    val name: String,      // "The Fool", "Ace of Cups"
    val keyword: String,   // one-line summary of the core theme
    val uprightMeaning: String,
    val reversedMeaning: String,
    val arcana: Arcana = Arcana.MAJOR,
    val suit: String? = null // "Wands", "Cups", "Swords", or "Pentacles" for minors
)
