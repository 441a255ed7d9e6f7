/*
 * Maps a card to a drawable resource id: each major card gets its own art chosen by index, and
 * minor cards share one icon per suit.
 */
package com.example.tarotreadings

object TarotArt {

    /**
     * Ordered so that list position matches a major card's index, 0 through 21.
     */
    private val majorArt = listOf(
        R.drawable.card_00_fool, R.drawable.card_01_magician, R.drawable.card_02_priestess,
        R.drawable.card_03_empress, R.drawable.card_04_emperor, R.drawable.card_05_hierophant,
        R.drawable.card_06_lovers, R.drawable.card_07_chariot, R.drawable.card_08_strength,
        R.drawable.card_09_hermit, R.drawable.card_10_wheel, R.drawable.card_11_justice,
        R.drawable.card_12_hanged, R.drawable.card_13_death, R.drawable.card_14_temperance,
        R.drawable.card_15_devil, R.drawable.card_16_tower, R.drawable.card_17_star,
        R.drawable.card_18_moon, R.drawable.card_19_sun, R.drawable.card_20_judgement,
        R.drawable.card_21_world
    )

    fun iconFor(card: TarotCard): Int {
        if (card.arcana == Arcana.MAJOR) {
            // mod keeps the position in 0..21 even for out-of-range indexes: 22 gives The Fool's
            // art, and -1 gives The World's.
            return majorArt[card.index.mod(majorArt.size)]
        }
        // Matched on exact suit text; a null or unrecognized suit falls through to the card back.
        return when (card.suit) {
            "Swords" -> R.drawable.suit_swords
            "Pentacles" -> R.drawable.suit_pentacles
            "Cups" -> R.drawable.suit_cups
            "Wands" -> R.drawable.suit_wands
            else -> R.drawable.card_back
        }
    }
}
