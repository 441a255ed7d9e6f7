/*
 * Inflates one card item and animates a one-time flip from its back face to its front face on tap.
 * The front starts turned edge-on at -90 degrees. flip() rotates the back out to 90 degrees, then
 * swaps visibility and rotates the front in to 0, so the two halves read as one continuous turn.
 * bind() fills the front's name, icon and meaning and does not depend on whether the card has been
 * flipped. showFrontImmediately() skips the animation and leaves the views in the same end state
 * as a finished flip.
 */
package com.example.tarotreadings

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

class FlipCardView(parent: ViewGroup) {

    val root: View = LayoutInflater.from(parent.context)
        .inflate(R.layout.item_tarot_card, parent, false)
    private val backImage: View = root.findViewById(R.id.cardBackImage)
    private val frontGroup: View = root.findViewById(R.id.cardFrontGroup)
    private val icon: ImageView = root.findViewById(R.id.cardIcon)
    private val nameText: TextView = root.findViewById(R.id.cardName)
    private val meaningText: TextView = root.findViewById(R.id.cardMeaning)

    private var revealed = false

    init {
        val density = parent.context.resources.displayMetrics.density
        // Camera distance is scaled by screen density so the perspective of the Y rotation looks
        // similar across densities; too small a value makes the card look stretched mid-turn.
        backImage.cameraDistance = 8000f * density
        frontGroup.cameraDistance = 8000f * density
        frontGroup.rotationY = -90f
        root.setOnClickListener { flip() }
    }

    fun bind(cardName: String, iconRes: Int, meaning: String, reversed: Boolean) {
        icon.setImageResource(iconRes)
        nameText.text = if (reversed) "$cardName (Reversed)" else cardName
        meaningText.text = meaning
        // A reversed card is shown by turning its icon upside down, together with the "(Reversed)"
        // suffix on the name.
        icon.rotation = if (reversed) 180f else 0f
    }

    private fun flip() {
        // The revealed flag makes the flip one-way: repeat taps, and taps after
        // showFrontImmediately, do nothing.
        if (revealed) return
        revealed = true
        val flipOut = ObjectAnimator.ofFloat(backImage, "rotationY", 0f, 90f).setDuration(180)
        val flipIn = ObjectAnimator.ofFloat(frontGroup, "rotationY", -90f, 0f).setDuration(180)
        // The front is made visible and rotated in only after the back has finished turning
        // edge-on, so the two faces never show at once.
        flipOut.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                backImage.visibility = View.GONE
                frontGroup.visibility = View.VISIBLE
                flipIn.start()
            }
        })
        flipOut.start()
    }

    fun showFrontImmediately() {
        revealed = true
        backImage.visibility = View.GONE
        frontGroup.visibility = View.VISIBLE
        frontGroup.rotationY = 0f
    }
}
