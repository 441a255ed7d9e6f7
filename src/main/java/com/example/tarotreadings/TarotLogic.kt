package com.example.tarotreadings

import kotlin.random.Random

/**
 * Pure functions for the parts of a reading that have a "right answer"
 * (the birth-card calculation) or randomness (shuffling and drawing).
 *
 * The draw function accepts a [Random] so a seeded instance such as
 * `Random(42)` gives deterministic results.
 */
object TarotLogic {

    /**
     * Calculates the birth card (at most 21) from a date of birth.
     *
     * Method: sum every digit of the day, month, and year, then — as long
     * as the total is greater than 21 — reduce it by adding its own digits
     * together again, until it is 21 or less.
     *
     * Worked example: 5 April 1990
     *   digits: 5 + 4 + (1+9+9+0) = 5 + 4 + 19 = 28
     *   28 > 21, so reduce: 2 + 8 = 10
     *   Birth card = 10.
     */
    fun birthCardIndex(day: Int, month: Int, year: Int): Int {
        // Non-digit characters such as a minus sign count as zero, so negative inputs sum their
        // digits only.
        fun digitSum(number: Int): Int =
            number.toString().sumOf { it.digitToIntOrNull() ?: 0 }

        var total = digitSum(day) + digitSum(month) + digitSum(year)
        while (total > 21) {
            // Any total above 21 has at most two digits here, so one pass usually suffices; e.g.
            // 29 becomes 11.
            total = digitSum(total)
        }
        return total
    }

    /**
     * Shuffles the full deck and draws [count] cards, each independently
     * marked upright (~50%) or reversed (~50%).
     *
     * Pass a [Random] with a fixed seed for reproducible output.
     */
    fun drawSpread(count: Int, random: Random = Random.Default): List<DrawnCard> {
        // Reversal uses the same Random after shuffling, so a seeded instance reproduces both
        // order and orientations; a count above the deck size returns the whole deck.
        return TarotDeck.fullDeck
            .shuffled(random)
            .take(count)
            .map { DrawnCard(card = it, reversed = random.nextBoolean()) }
    }

    /**
     * Returns the pronoun for the selected gender.
     */
    fun pronounFor(gender: Gender): String = when (gender) {
        Gender.MALE -> "he"
        Gender.FEMALE -> "she"
        Gender.OTHER -> "they"
    }
}
