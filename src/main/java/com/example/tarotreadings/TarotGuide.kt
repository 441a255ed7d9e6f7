/*
 * Produces the whole tarot guide as one plain-text string built from TarotDeck. The output order
 * is fixed: title, Major Arcana cards in deck order, then Minor Arcana under one heading per suit.
 * Every card passes through appendCard, so the card layout lives in one place. Each call rebuilds
 * the text.
 */
package com.example.tarotreadings

/**
 * Assembles the full tarot guide as a single readable document.
 *
 * It reads the card data from [TarotDeck].
 */
object TarotGuide {

    private val DIVIDER = "=".repeat(40)

    fun buildFullText(): String = buildString {
        appendLine("THE TAROT DECK — A FULL GUIDE")
        appendLine("78 cards: 22 Major Arcana and 56 Minor Arcana across four suits.")
        appendLine()

        // ── Major Arcana ──
        appendLine(DIVIDER)
        appendLine("MAJOR ARCANA")
        appendLine(DIVIDER)
        appendLine("The Major Arcana represent life's big turning points and archetypal")
        appendLine("themes — the chapters of the story rather than its day-to-day scenes.")
        appendLine()
        TarotDeck.majorArcana.forEach { appendCard(it) }

        // ── Minor Arcana, grouped by suit ──
        val minorBySuit = TarotDeck.minorArcana.groupBy { it.suit }
        // Sets the order of suit headings, and groupBy keeps each suit's cards in deck order.
        // Cards whose suit is missing from this list never appear.
        val suitOrder = listOf("Wands", "Cups", "Swords", "Pentacles")
        val suitFlavour = mapOf(
            "Wands" to "Fire — ambition, passion, and creative drive.",
            "Cups" to "Water — emotion, connection, and intuition.",
            "Swords" to "Air — thought, truth, and conflict.",
            "Pentacles" to "Earth — work, resources, and the material world."
        )

        appendLine(DIVIDER)
        appendLine("MINOR ARCANA")
        appendLine(DIVIDER)
        appendLine("The Minor Arcana track the everyday details within each of those")
        appendLine("bigger themes, sorted into four suits.")
        appendLine()

        for (suit in suitOrder) {
            // A suit with no cards gets no heading at all.
            val cards = minorBySuit[suit] ?: continue
            appendLine("-".repeat(40))
            appendLine(suit.uppercase())
            appendLine(suitFlavour[suit] ?: "")
            appendLine("-".repeat(40))
            appendLine()
            cards.forEach { appendCard(it) }
        }
    }

    /**
     * This is an extension on StringBuilder so it can run inside buildString, and the trailing
     * blank line separates card entries.
     */
    private fun StringBuilder.appendCard(card: TarotCard) {
        appendLine(card.name)
        appendLine("  Keyword: ${card.keyword}")
        appendLine("  Upright: ${card.uprightMeaning}")
        appendLine("  Reversed: ${card.reversedMeaning}")
        appendLine()
    }

}
