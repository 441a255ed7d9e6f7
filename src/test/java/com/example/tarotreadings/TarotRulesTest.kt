/*
 * Unit-checks the pure rules behind a reading: birth card reduction, index wrapping, seeded spread
 * draws, deck order and wording, art lookup, spread labels, and the section order of the guide.
 */
package com.example.tarotreadings

import kotlin.random.Random
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Robolectric's sandbox keeps kotlin.random from loading android-all's android.os.Build outside it.
@RunWith(RobolectricTestRunner::class)
class TarotRulesTest {

    @Test
    fun birthCardReducesOnlyTotalsOverTwentyOne() {
        // Day 5, month 4, 1990 gives 10, while 9, 9, 2001 must give exactly 21, which pins down
        // that a total of 21 itself is kept unreduced.
        assertEquals(10, TarotLogic.birthCardIndex(5, 4, 1990))
        assertEquals(21, TarotLogic.birthCardIndex(9, 9, 2001))
    }

    @Test
    fun cardAtWrapsANegativeIndexIntoTheMajors() {
        // Index -1 wraps to 21, the last major.
        assertEquals("The World", TarotDeck.cardAt(-1).name)
    }

    @Test
    fun drawSpreadDrawsDistinctCardsReproducibly() {
        // Ten distinct cards means no card repeats. An equal list from a second Random(42) means
        // the draw depends only on the Random passed in.
        val spread = TarotLogic.drawSpread(10, Random(42))
        assertEquals(10, spread.map { it.card }.distinct().size)
        assertEquals(spread, TarotLogic.drawSpread(10, Random(42)))
    }

    @Test
    fun deckHoldsMajorsFirstThenFormattedMinors() {
        assertEquals(78, TarotDeck.fullDeck.size)
        assertTrue(TarotDeck.fullDeck.take(22).all { it.arcana == Arcana.MAJOR })
        // The majors fill indices 0 to 21, so the first minor card sits at index 22.
        val ace = TarotDeck.fullDeck[22]
        assertEquals("Ace of Wands", ace.name)
        assertEquals("Ambition", ace.keyword)
        assertEquals("A fresh spark of ambition, passion, and creative drive, right at the start.", ace.uprightMeaning)
    }

    @Test
    fun artComesFromTheMajorIndexOrTheSuitElseTheBack() {
        assertEquals(R.drawable.card_10_wheel, TarotArt.iconFor(TarotDeck.cardAt(10)))
        assertEquals(R.drawable.suit_cups, TarotArt.iconFor(TarotDeck.minorArcana.first { it.suit == "Cups" }))
        // A card whose index is outside the majors and whose suit is unknown falls back to the
        // card back.
        assertEquals(R.drawable.card_back, TarotArt.iconFor(TarotCard(-1, "Odd", "", "", "", Arcana.MINOR, "Coins")))
    }

    @Test
    fun unlistedSpreadSizeGetsTheThreeCardLabels() {
        // Five is not a listed size, so it falls back to the three-card labels.
        assertEquals(Spreads.THREE, Spreads.labelsFor(5))
    }

    @Test
    fun guideListsMajorsBeforeSuitsInTheirOrder() {
        val guide = TarotGuide.buildFullText()
        // The suit headings are matched together with their surrounding newlines, so only a
        // heading on its own line counts. Every marker must be found, and the markers must appear
        // in ascending order.
        val positions = listOf("The World", "\nWANDS\n", "\nCUPS\n", "\nSWORDS\n", "\nPENTACLES\n").map { guide.indexOf(it) }
        assertTrue(positions.all { it >= 0 })
        assertEquals(positions.sorted(), positions)
    }
}
