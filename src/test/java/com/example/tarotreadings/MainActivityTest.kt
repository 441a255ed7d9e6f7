/*
 * Exercises MainActivity's form and reading flow, and FlipCardView's tap behaviour, under
 * Robolectric. The reveal test fills in the form and then walks the results: the birth card tile
 * in its slot, the spread cells laid out in rows of three, and the reading stored in
 * ReadingHistoryStore. A second reveal then shows that old results are replaced, not appended. The
 * flip test advances the main looper by one second so the flip animation finishes before its end
 * state is checked.
 */
package com.example.tarotreadings

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val activity = Robolectric.setupActivity(MainActivity::class.java)

    /**
     * T is inferred at each call site and the cast is unchecked, so asking for the wrong type
     * fails with ClassCastException where the value is used, not here.
     */
    private fun <T : View> view(id: Int): T = activity.findViewById(id)

    @Test
    fun startShowsTheFormAndItsButtonsOpenHistoryAndGuide() {
        listOf(R.id.datePicker, R.id.radioMale, R.id.radioFemale, R.id.radioOther, R.id.radioThree,
            R.id.radioSeven, R.id.radioTen, R.id.revealButton).forEach {
            assertEquals(View.VISIBLE, view<View>(it).visibility)
        }
        assertTrue(view<RadioButton>(R.id.radioThree).isChecked)
        assertEquals(View.GONE, view<View>(R.id.resultSection).visibility)
        view<Button>(R.id.historyButton).performClick()
        assertEquals(HistoryActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        view<Button>(R.id.guideButton).performClick()
        assertEquals(GuideActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun revealShowsBirthCardAndSpreadAndSavesIt() {
        // DatePicker months start at zero, so this is April 5, 1990: day 5, month 4.
        // TarotRulesTest maps those same inputs to index 10, Wheel of Fortune.
        view<DatePicker>(R.id.datePicker).updateDate(1990, 3, 5)
        view<RadioButton>(R.id.radioFemale).performClick()
        view<RadioButton>(R.id.radioSeven).performClick()
        view<Button>(R.id.revealButton).performClick()

        val birthTile = view<FrameLayout>(R.id.birthCardSlot).getChildAt(0)
        assertEquals("Wheel of Fortune", birthTile.findViewById<TextView>(R.id.cardName).text)
        // Choosing Female makes the birth card meaning refer to the person as "she".
        assertTrue(birthTile.findViewById<TextView>(R.id.cardMeaning).text.startsWith("This is the card she carries"))
        assertTrue(view<TextView>(R.id.spreadHeader).text.endsWith("— 7 cards"))
        val rows = view<LinearLayout>(R.id.spreadContainer)
        val cells = (0 until rows.childCount).map { rows.getChildAt(it) as ViewGroup }
            .flatMap { row -> (0 until row.childCount).map { row.getChildAt(it) as ViewGroup } }
        // Seven cells form rows of 3, 3 and 1: rows fill three at a time and the remainder goes in
        // a shorter last row.
        assertEquals(listOf(3, 3, 1), (0 until rows.childCount).map { (rows.getChildAt(it) as ViewGroup).childCount })
        // Each cell's first child is its position label and its second holds a card tile. The
        // labels must match Spreads.SEVEN in order.
        assertEquals(Spreads.SEVEN, cells.map { (it.getChildAt(0) as TextView).text.toString() })
        assertTrue(cells.all { (it.getChildAt(1) as ViewGroup).findViewById<View>(R.id.cardName) != null })
        assertEquals(View.VISIBLE, view<View>(R.id.resultSection).visibility)
        // single() also checks that this reveal stored exactly one reading.
        val saved = ReadingHistoryStore.getAll(activity).single()
        assertEquals("Wheel of Fortune", saved.birthCardName)
        assertEquals(7, saved.spreadSummary.size)

        view<RadioButton>(R.id.radioTen).performClick()
        view<Button>(R.id.revealButton).performClick()
        // Ten cards give rows of 3, 3, 3 and 1, hence 4 rows. The slot still holding one child
        // shows that a reveal clears the old views before adding new ones.
        assertEquals(1, view<FrameLayout>(R.id.birthCardSlot).childCount)
        assertEquals(4, rows.childCount)
        assertTrue(view<TextView>(R.id.spreadHeader).text.endsWith("— 10 cards"))
    }

    @Test
    fun firstTapFlipsToTheFrontAndLaterTapsDoNothing() {
        // A tile built outside any activity with a bare FrameLayout as parent; it starts face
        // down.
        val tile = FlipCardView(FrameLayout(RuntimeEnvironment.getApplication()))
        tile.bind(cardName = "The Tower", iconRes = R.drawable.card_16_tower, meaning = "A jolt", reversed = true)
        val back = tile.root.findViewById<View>(R.id.cardBackImage)
        val front = tile.root.findViewById<View>(R.id.cardFrontGroup)
        assertEquals(View.VISIBLE, back.visibility)
        assertEquals(View.GONE, front.visibility)

        tile.root.performClick()
        // The flip runs as an animation on the main looper, and one second of idling is expected
        // to be enough for it to end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.GONE, back.visibility)
        assertEquals(View.VISIBLE, front.visibility)
        assertEquals(0f, front.rotationY)
        // A reversed card gets " (Reversed)" after its name and its icon rotated 180 degrees.
        assertEquals("The Tower (Reversed)", tile.root.findViewById<TextView>(R.id.cardName).text)
        assertEquals("A jolt", tile.root.findViewById<TextView>(R.id.cardMeaning).text)
        assertEquals(180f, tile.root.findViewById<View>(R.id.cardIcon).rotation)

        // A second tap must start nothing: the back keeps the rotationY of 90 left by the first
        // flip, and the front stays at 0.
        tile.root.performClick()
        assertEquals(90f, back.rotationY)
        assertEquals(0f, front.rotationY)

        val shown = FlipCardView(FrameLayout(RuntimeEnvironment.getApplication()))
        // Puts the tile face up without animating. The tap that follows must leave the front
        // visible and the back's rotationY at 0.
        shown.showFrontImmediately()
        shown.root.performClick()
        assertEquals(View.VISIBLE, shown.root.findViewById<View>(R.id.cardFrontGroup).visibility)
        assertEquals(0f, shown.root.findViewById<View>(R.id.cardBackImage).rotationY)
    }
}
