/*
 * Collects a birth date, gender choice and spread size, then shows a birth card and a drawn spread
 * and records the reading. onCreate wires three buttons, and only the reveal button stays on this
 * screen, calling revealReading. That method reads the picker and radio groups and asks TarotLogic
 * and TarotDeck for cards. It renders each card as a FlipCardView inside containers it rebuilds,
 * then hands a SavedReading to ReadingHistoryStore. The other two buttons open HistoryActivity and
 * GuideActivity.
 */
package com.example.tarotreadings

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.example.tarotreadings.databinding.ActivityMainBinding
import java.text.SimpleDateFormat
import java.util.GregorianCalendar
import java.util.Locale

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.revealButton.setOnClickListener { revealReading() }
        binding.historyButton.setOnClickListener {
            startActivity(Intent(this, HistoryActivity::class.java))
        }
        binding.guideButton.setOnClickListener {
            startActivity(Intent(this, GuideActivity::class.java))
        }
    }

    private fun revealReading() {
        val day = binding.datePicker.dayOfMonth
        // DatePicker months are zero-based, so March arrives as 2 and becomes 3 here; the date
        // formatting below subtracts 1 again for GregorianCalendar.
        val month = binding.datePicker.month + 1
        val year = binding.datePicker.year

        // With no button checked the group reports -1, which matches neither radio id and so falls
        // to the other branch.
        val genderChecked = binding.genderGroup.checkedRadioButtonId
        val genderLabel = when (genderChecked) {
            binding.radioMale.id -> getString(R.string.gender_male)
            binding.radioFemale.id -> getString(R.string.gender_female)
            else -> getString(R.string.gender_other)
        }
        // Uses the same id test as the label above; the two whens must stay in step so the saved
        // label matches the gender passed to pronounFor.
        val gender = when (genderChecked) {
            binding.radioMale.id -> Gender.MALE
            binding.radioFemale.id -> Gender.FEMALE
            else -> Gender.OTHER
        }

        // With nothing checked or the three-card button chosen, the count is 3; labelsFor uses the
        // same fallback, so the label list and the count agree.
        val spreadCount = when (binding.spreadSizeGroup.checkedRadioButtonId) {
            binding.radioSeven.id -> 7
            binding.radioTen.id -> 10
            else -> 3
        }
        val spreadLabels = Spreads.labelsFor(spreadCount)

        val birthCardIdx = TarotLogic.birthCardIndex(day, month, year)
        val birthCard = TarotDeck.cardAt(birthCardIdx)
        val pronoun = TarotLogic.pronounFor(gender)

        // --- Render the birth card ---
        binding.birthCardSlot.removeAllViews()
        // The slot is cleared first so a repeated reveal replaces the old tile instead of adding a
        // second one; the spread container below is cleared for the same reason.
        val birthTile = FlipCardView(binding.birthCardSlot).also {
            binding.birthCardSlot.addView(it.root)
        }
        birthTile.bind(
            cardName = birthCard.name,
            iconRes = TarotArt.iconFor(birthCard),
            meaning = "This is the card $pronoun carries through every reading: ${birthCard.uprightMeaning}",
            reversed = false
        )

        binding.spreadHeader.text = "${getString(R.string.spread_title)} — ${spreadCount} cards"

        // --- Render the spread in rows of 3 ---
        val spread = TarotLogic.drawSpread(spreadCount)
        val spreadSummary = mutableListOf<String>()
        binding.spreadContainer.removeAllViews()

        val rowSize = 3
        // Label indices are split into rows of three, so a ten-card spread gives rows 0-2, 3-5,
        // 6-8 and 9. The weightSum of 3 keeps the cells of a short last row at one third of the
        // width instead of stretching them.
        spreadLabels.indices.chunked(rowSize).forEach { rowIndices ->
            val row = LinearLayout(this).apply {
                orientation = LinearLayout.HORIZONTAL
                weightSum = rowSize.toFloat()
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply { topMargin = dp(10) }
            }
            rowIndices.forEach { i ->
                val cell = LinearLayout(this).apply {
                    orientation = LinearLayout.VERTICAL
                    layoutParams = LinearLayout.LayoutParams(
                        0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f
                    ).apply { marginStart = dp(4); marginEnd = dp(4) }
                }
                val label = TextView(this).apply {
                    text = spreadLabels[i]
                    setTextColor(ContextCompat.getColor(this@MainActivity, R.color.gold))
                    textSize = 11f
                    gravity = Gravity.CENTER
                }
                // Holds the (exactly one) tile for this spread position.
                val slot = FrameLayout(this).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply { topMargin = dp(4) }
                }
                cell.addView(label)
                cell.addView(slot)
                row.addView(cell)

                // Indexed by label position, so drawSpread must return at least spreadCount
                // entries.
                val placed = spread[i]
                val tile = FlipCardView(slot).also { slot.addView(it.root) }
                tile.bind(
                    cardName = placed.card.name,
                    iconRes = TarotArt.iconFor(placed.card),
                    meaning = placed.displayMeaning,
                    reversed = placed.reversed
                )
                spreadSummary.add(
                    "${spreadLabels[i]}: ${placed.card.name}${if (placed.reversed) " (Reversed)" else ""}"
                )
            }
            binding.spreadContainer.addView(row)
        }

        // The result section is shown only after both the birth card and every spread row are
        // built.
        binding.resultSection.visibility = View.VISIBLE

        // Persist to history.
        val dobDisplay = SimpleDateFormat("MMM d, yyyy", Locale.getDefault())
            .format(GregorianCalendar(year, month - 1, day).time)
        // Every tap saves a new entry, so revealing twice records two readings; dobDisplay is
        // formatted in the device locale.
        ReadingHistoryStore.save(
            this,
            SavedReading(
                timestamp = System.currentTimeMillis(),
                dobDisplay = dobDisplay,
                genderLabel = genderLabel,
                birthCardName = birthCard.name,
                spreadSummary = spreadSummary
            )
        )
    }

    /**
     * Converts dp to pixels by truncating: at density 2.625, dp(10) is 26.25 and returns 26.
     */
    private fun dp(v: Int): Int = (v * resources.displayMetrics.density).toInt()
}
