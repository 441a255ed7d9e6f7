/*
 * Looks up every view the main screen's code touches once, right after the layout is inflated, and
 * keeps each one as a read-only non-null property so callers reach widgets without repeated
 * findViewById calls. The only way to build it is inflate, which returns a root that is not yet
 * attached; the caller then shows root itself.
 */
package com.example.tarotreadings.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.example.tarotreadings.R

/**
 * Stands in for the view binding that Android's build generates from activity_main.xml.
 */
class ActivityMainBinding private constructor(val root: View) {
    /**
     * Each lookup runs during construction and is assigned to a non-null type, so an id missing
     * from the layout makes construction throw a NullPointerException at once instead of leaving a
     * null for later.
     */
    val datePicker: DatePicker = root.findViewById(R.id.datePicker)
    val genderGroup: RadioGroup = root.findViewById(R.id.genderGroup)
    val radioMale: RadioButton = root.findViewById(R.id.radioMale)
    val radioFemale: RadioButton = root.findViewById(R.id.radioFemale)
    val spreadSizeGroup: RadioGroup = root.findViewById(R.id.spreadSizeGroup)
    val radioSeven: RadioButton = root.findViewById(R.id.radioSeven)
    val radioTen: RadioButton = root.findViewById(R.id.radioTen)
    val revealButton: Button = root.findViewById(R.id.revealButton)
    val historyButton: Button = root.findViewById(R.id.historyButton)
    val guideButton: Button = root.findViewById(R.id.guideButton)
    val resultSection: LinearLayout = root.findViewById(R.id.resultSection)
    val birthCardSlot: FrameLayout = root.findViewById(R.id.birthCardSlot)
    val spreadHeader: TextView = root.findViewById(R.id.spreadHeader)
    val spreadContainer: LinearLayout = root.findViewById(R.id.spreadContainer)

    companion object {
        // Inflates with no parent and attachToRoot false, so the returned root belongs to no view
        // group and must be attached by the caller, for example through
        // setContentView(binding.root).
        fun inflate(inflater: LayoutInflater): ActivityMainBinding =
            ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false))
    }
}
