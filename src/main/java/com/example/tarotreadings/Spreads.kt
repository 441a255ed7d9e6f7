/*
 * Maps a spread size to its ordered position labels, one per card; MainActivity indexes the drawn
 * spread by these positions.
 */
package com.example.tarotreadings

object Spreads {

    val THREE = listOf("Past", "Present", "Future")

    val SEVEN = listOf(
        "Past", "Present", "Hidden Influences", "Obstacles",
        "External Influences", "Advice", "Likely Outcome"
    )

    val TEN = listOf(
        "Present Situation", "The Challenge", "Foundation (Past)",
        "Recent Past", "Possible Outcome", "Near Future", "Your Attitude",
        "External Influences", "Hopes and Fears", "Final Outcome"
    )

    /**
     * Any size other than 7 or 10, including 0 or negatives, gets the three labels.
     */
    fun labelsFor(size: Int): List<String> =
        when (size) {
            7 -> SEVEN
            10 -> TEN
            else -> THREE
        }
}
