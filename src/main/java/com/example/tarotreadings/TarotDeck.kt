/*
 * Builds the static 78-card deck in memory: 22 hand-written major arcana plus 56 minor cards
 * generated by crossing four suits with ten number ranks and four court ranks. Minor text comes
 * from rank templates filled with the suit's domain phrase, so suits share wording and differ only
 * in the substituted phrase. Everything is computed once, in declaration order, when the object is
 * first accessed, so the suit and rank tables must stay above minorArcana. fullDeck joins both
 * halves, and cardAt looks up majors only, wrapping any index.
 */
package com.example.tarotreadings

object TarotDeck {

    /**
     * Each card's index equals its position in this list, 0 through 21. cardAt relies on that, and
     * TarotArt picks major art by the same index, so reordering or inserting here changes which
     * card and image a number yields.
     */
    val majorArcana: List<TarotCard> = listOf(
        TarotCard(0,  "The Fool", "New beginnings",
            "A fresh start, spontaneity, and a leap of faith into the unknown.",
            "Hesitation or recklessness — either frozen before the leap, or leaping without looking."),
        TarotCard(1,  "The Magician", "Willpower",
            "Having every tool you need to turn intention into action.",
            "Talent left unused, or ability turned toward manipulation instead of purpose."),
        TarotCard(2,  "The High Priestess", "Intuition",
            "Trusting inner knowing over outer noise; secrets not yet revealed.",
            "Disconnection from your own instincts, or information being withheld."),
        TarotCard(3,  "The Empress", "Abundance",
            "Nurturing growth, creativity, and comfort with the material world.",
            "Creative blocks, or nurturing others so much that your own needs go unmet."),
        TarotCard(4,  "The Emperor", "Structure",
            "Stability built through discipline, authority, and clear boundaries.",
            "Rigidity or control tipping into domination; structure without flexibility."),
        TarotCard(5,  "The Hierophant", "Tradition",
            "Learning through established systems, mentors, and shared belief.",
            "Questioning inherited rules, or feeling boxed in by convention."),
        TarotCard(6,  "The Lovers", "Connection",
            "A meaningful choice made from the heart; alignment of values.",
            "Misalignment, a values conflict, or a choice made from fear rather than love."),
        TarotCard(7,  "The Chariot", "Willpower in motion",
            "Forward drive through focus, even amid opposing forces.",
            "Losing direction, or forcing progress that scatters your energy instead."),
        TarotCard(8,  "Strength", "Quiet courage",
            "Gentleness and patience overcoming what force alone cannot.",
            "Self-doubt, or reacting from raw emotion instead of steady resolve."),
        TarotCard(9,  "The Hermit", "Introspection",
            "Stepping back to seek your own answers in the quiet.",
            "Isolation that has gone on too long, or avoiding a needed inner reckoning."),
        TarotCard(10, "Wheel of Fortune", "Cycles",
            "Change arriving on its own timeline; what goes around returns.",
            "Resisting a turn of fortune, or feeling like the same lesson keeps repeating."),
        TarotCard(11, "Justice", "Balance",
            "Cause and effect settling honestly; fairness sought and found.",
            "An imbalance unaddressed, or a truth being avoided rather than faced."),
        TarotCard(12, "The Hanged Man", "New perspective",
            "Pausing to see a situation from an entirely different angle.",
            "Stalling on a decision, or a sacrifice made without real gain."),
        TarotCard(13, "Death", "Transformation",
            "An ending that clears the way for something not yet imagined.",
            "Resisting a necessary ending, or change stalled halfway through."),
        TarotCard(14, "Temperance", "Harmony",
            "Blending opposites patiently until they work as one.",
            "Excess or imbalance; patience running out before the mix is right."),
        TarotCard(15, "The Devil", "Attachment",
            "Naming what binds you, so you can choose freedom deliberately.",
            "Recognizing a pattern of restriction, and the first pull toward breaking it."),
        TarotCard(16, "The Tower", "Sudden change",
            "A jolt that breaks a false structure so truth can stand instead.",
            "Bracing against inevitable change, or narrowly avoiding a collapse."),
        TarotCard(17, "The Star", "Hope",
            "Quiet renewal and faith returning after a difficult stretch.",
            "Faith running thin, or hope that feels distant right now."),
        TarotCard(18, "The Moon", "The unconscious",
            "Navigating uncertainty by feeling your way rather than seeing clearly.",
            "Confusion lifting, or a fear turning out to be smaller than it seemed."),
        TarotCard(19, "The Sun", "Vitality",
            "Clarity, joy, and confidence lighting up what was hidden.",
            "Clarity delayed, or a success that feels smaller than expected."),
        TarotCard(20, "Judgement", "Reckoning",
            "An honest accounting that leads to renewal, not punishment.",
            "Self-judgement that's too harsh, or a wake-up call being ignored."),
        TarotCard(21, "The World", "Completion",
            "A cycle closing fully, with everything learned carried forward.",
            "A near-completion still missing its last piece; a cycle left unresolved.")
    )

    /**
     * Order here sets the suit order in minorArcana and fullDeck: Wands, then Cups, Swords and
     * Pentacles. The domain phrase feeds both the minor keyword (the text before its first comma)
     * and the upright template.
     */
    private val suits = listOf(
        SuitInfo("Wands", "fire", "ambition, passion, and creative drive"),
        SuitInfo("Cups", "water", "emotion, connection, and intuition"),
        SuitInfo("Swords", "air", "thought, truth, and conflict"),
        SuitInfo("Pentacles", "earth", "work, resources, and the material world")
    )

    /**
     * Each upright template holds exactly one %s, which is replaced with the suit's domain.
     * Reversed texts are used as they are, so every suit shares the same reversed meaning for a
     * given rank. String.format receives only one argument, so a template with a second %s would
     * throw.
     */
    private val numberRanks = listOf(
        RankInfo("Ace", "A fresh spark of %s, right at the start.", "That spark blocked, delayed, or offered and then withdrawn."),
        RankInfo("Two", "A choice or partnership forming within %s.", "Indecision, imbalance, or a partnership pulling in two directions."),
        RankInfo("Three", "Early growth in %s, expanding beyond where it started.", "Growth stalling, or expansion happening faster than it can be supported."),
        RankInfo("Four", "A stable foundation built around %s.", "Stability tipping into stagnation, or a foundation held too rigidly."),
        RankInfo("Five", "Conflict or loss testing your relationship to %s.", "Conflict finally easing, or a loss being processed rather than avoided."),
        RankInfo("Six", "Cooperation and harmony returning to %s.", "Cooperation that's one-sided, or harmony that hasn't quite settled yet."),
        RankInfo("Seven", "Reflection and perseverance within %s.", "Doubt creeping into your resolve, or a shortcut that costs more than it saves."),
        RankInfo("Eight", "Focused movement and skill applied to %s.", "Progress scattered across too many directions, or effort feeling stuck."),
        RankInfo("Nine", "Resilience, close to a goal shaped by %s.", "Exhaustion from carrying it alone, or fear of losing what's nearly won."),
        RankInfo("Ten", "A full cycle of %s completing, for better or worse.", "A burden ready to be set down, or an ending that's overdue.")
    )

    /**
     * Court ranks follow Ten within each suit. The Knight template starts with %s, so for Wands it
     * yields "ambition, passion, and creative drive taken into bold, active pursuit."
     */
    private val courtRanks = listOf(
        RankInfo("Page", "A curious student of %s, still learning its lessons.", "Immaturity, or news and messages that turn out unreliable."),
        RankInfo("Knight", "%s taken into bold, active pursuit.", "That same energy turned reckless, impulsive, or scattered."),
        RankInfo("Queen", "Mature, intuitive command of %s.", "That command turned inward and guarded, or self-care neglected."),
        RankInfo("King", "Disciplined, authoritative mastery of %s.", "Authority tipping into control, or mastery used coldly.")
    )

    /**
     * Generates 4 × (10 + 4) = 56 cards: for each suit, Ace to Ten and then Page to King. Every
     * minor card gets index -1, so the index field does not tell minors apart; only name, suit or
     * position in fullDeck does. Initializers in an object run top to bottom, which is why the
     * suit and rank lists are declared before this property.
     */
    val minorArcana: List<TarotCard> = buildList {
        for (suit in suits) {
            for (rank in numberRanks) {
                // Worked example for Ace of Cups: the keyword takes "emotion, connection, and
                // intuition", cuts it at the first comma to "emotion" and capitalizes it to
                // "Emotion"; the upright text becomes "A fresh spark of emotion, connection, and
                // intuition, right at the start."
                add(TarotCard(
                    index = -1,
                    name = "${rank.label} of ${suit.name}",
                    keyword = suit.domain.substringBefore(",").replaceFirstChar { it.uppercase() },
                    uprightMeaning = String.format(rank.uprightCore, suit.domain),
                    reversedMeaning = rank.reversedCore,
                    arcana = Arcana.MINOR,
                    suit = suit.name
                ))
            }
            for (rank in courtRanks) {
                // Built the same way as the number ranks; Queen of Swords reads "Mature, intuitive
                // command of thought, truth, and conflict."
                add(TarotCard(
                    index = -1,
                    name = "${rank.label} of ${suit.name}",
                    keyword = suit.domain.substringBefore(",").replaceFirstChar { it.uppercase() },
                    uprightMeaning = String.format(rank.uprightCore, suit.domain),
                    reversedMeaning = rank.reversedCore,
                    arcana = Arcana.MINOR,
                    suit = suit.name
                ))
            }
        }
    }

    /**
     * Majors fill positions 0 to 21 and minors fill 22 to 77, so Ace of Wands sits at 22 and King
     * of Pentacles at 77.
     */
    val fullDeck: List<TarotCard> = majorArcana + minorArcana

    /**
     * Returns only major arcana; no index can reach a minor card.
     */
    fun cardAt(index: Int): TarotCard {
        // Kotlin's % keeps the sign of the dividend, so adding the size and taking % again folds
        // negatives into 0..21: 23 gives 1 (The Magician), and -1 gives (-1 + 22) % 22 = 21 (The
        // World). The intermediate sum stays between 1 and 43, so even Int.MIN_VALUE cannot
        // overflow.
        val safeIndex = (index % majorArcana.size + majorArcana.size) % majorArcana.size
        return majorArcana[safeIndex]
    }
}
