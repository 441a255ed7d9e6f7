/*
 * Pairs a drawn card with its orientation and picks the matching meaning text.
 */
package com.example.tarotreadings

data class DrawnCard(val card: TarotCard, val reversed: Boolean) {
    val displayMeaning: String
        get() = if (reversed) card.reversedMeaning else card.uprightMeaning
}
