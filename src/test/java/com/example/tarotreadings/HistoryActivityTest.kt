/*
 * Checks HistoryActivity against readings written straight into ReadingHistoryStore before launch.
 * It covers newest-first order, the three text lines of each row, clearing, the empty message and
 * Back. The second test expects no stored readings, so it relies on storage not carrying over
 * between tests.
 */
package com.example.tarotreadings

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HistoryActivityTest {

    /**
     * The leading 0L, the gender and the spread are the same for every reading, so rows can be
     * told apart only by date of birth and birth card.
     */
    private fun reading(dob: String, card: String) =
        SavedReading(0L, dob, "Other", card, listOf("Past: The Fool", "Present: The Sun (Reversed)"))

    @Test
    fun listsReadingsNewestFirstAndClearEmptiesIt() {
        val context = RuntimeEnvironment.getApplication()
        ReadingHistoryStore.save(context, reading("Apr 5, 1990", "Wheel of Fortune"))
        ReadingHistoryStore.save(context, reading("Jan 2, 1985", "The Star"))
        val activity = Robolectric.setupActivity(HistoryActivity::class.java)
        // Idling the main looper lets the RecyclerView lay out and bind its rows. Without it,
        // findViewHolderForAdapterPosition returns null and the !! below throws.
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.historyRecyclerView)
        val emptyText = activity.findViewById<TextView>(R.id.emptyText)
        fun line(position: Int, id: Int) =
            list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(id).text.toString()

        assertEquals(View.GONE, emptyText.visibility)
        // The reading saved last sits at position 0. entryDate must end with a middle dot and the
        // date of birth; the text before it is not checked.
        assertTrue(line(0, R.id.entryDate).endsWith(" · Jan 2, 1985"))
        assertEquals("Birth card: The Star", line(0, R.id.entryBirthCard))
        // Spread entries are joined by two spaces, a middle dot and two spaces.
        assertEquals("Past: The Fool  ·  Present: The Sun (Reversed)", line(0, R.id.entrySpread))
        assertEquals("Birth card: Wheel of Fortune", line(1, R.id.entryBirthCard))

        activity.findViewById<Button>(R.id.clearHistoryButton).performClick()
        // Clearing must empty the adapter and swap the list for the empty message at once, with no
        // looper idle in between.
        assertEquals(0, list.adapter!!.itemCount)
        assertEquals(View.VISIBLE, emptyText.visibility)
        assertEquals(View.GONE, list.visibility)
    }

    @Test
    fun showsTheEmptyMessageWithNoReadingsAndBackCloses() {
        val activity = Robolectric.setupActivity(HistoryActivity::class.java)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.emptyText).visibility)
        activity.findViewById<ImageButton>(R.id.backButton).performClick()
        assertTrue(activity.isFinishing)
    }
}
