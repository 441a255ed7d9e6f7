/*
 * Drives GuideActivity under Robolectric. The tests check that the screen shows exactly
 * TarotGuide.buildFullText(), and that Save goes through a create-document request whose answer
 * the test supplies by hand. They also check that Share wraps the text in a chooser and that Back
 * finishes the activity. JUnit makes a new instance per test method, so each test gets its own
 * freshly set-up activity.
 */
package com.example.tarotreadings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GuideActivityTest {

    private val activity = Robolectric.setupActivity(GuideActivity::class.java)
    private val guide = TarotGuide.buildFullText()

    /** Clicks Save and answers the create-document dialog with [resultCode] and [uri]. */
    private fun save(resultCode: Int, uri: Uri) {
        activity.findViewById<Button>(R.id.saveGuideButton).performClick()
        // The click only records the request. receiveResult then hands the chosen result code and
        // a data Intent carrying uri back to the activity, so the test plays the part of the
        // system file picker.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, resultCode, Intent().setData(uri))
    }

    @Test
    fun showsTheGuideAndSaveWritesItToTheChosenFile() {
        assertEquals(guide, activity.findViewById<TextView>(R.id.guideText).text.toString())
        val uri = Uri.parse("content://docs/guide.txt")
        val written = ByteArrayOutputStream()
        // Once the stream is registered, opening uri for output returns written, so the bytes the
        // activity saves can be read back.
        shadowOf(activity.contentResolver).registerOutputStream(uri, written)
        save(Activity.RESULT_OK, uri)
        // The bytes are decoded as UTF-8, so the saved text must be UTF-8 encoded for this to
        // match.
        assertEquals(guide, written.toString("UTF-8"))
        assertEquals(activity.getString(R.string.guide_saved), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun cancelledSaveWritesNothingAndFailedStreamShowsFailure() {
        val uri = Uri.parse("content://docs/cancelled.txt")
        val written = ByteArrayOutputStream()
        shadowOf(activity.contentResolver).registerOutputStream(uri, written)
        save(Activity.RESULT_CANCELED, uri)
        // A cancelled result must leave the stream empty and raise no toast at all.
        assertEquals(0, written.size())
        assertNull(ShadowToast.getTextOfLatestToast())

        val broken = Uri.parse("content://docs/broken.txt")
        // Every write on this stream throws IOException, so saving fails partway and the activity
        // has to report it with the failure toast.
        shadowOf(activity.contentResolver).registerOutputStream(broken, object : OutputStream() {
            override fun write(b: Int) = throw IOException("disk full")
        })
        save(Activity.RESULT_OK, broken)
        assertEquals(activity.getString(R.string.guide_save_failed), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun shareSendsTheTextThroughAChooserAndBackCloses() {
        activity.findViewById<Button>(R.id.shareGuideButton).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // getParcelableExtra(String) is deprecated from API 33. A chooser carries the real send
        // Intent under EXTRA_INTENT.
        @Suppress("DEPRECATION")
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(guide, sent.getStringExtra(Intent.EXTRA_TEXT))
        activity.findViewById<ImageButton>(R.id.backButton).performClick()
        // Finishing after the back click shows that the button closes the screen rather than just
        // navigating.
        assertTrue(activity.isFinishing)
    }
}
