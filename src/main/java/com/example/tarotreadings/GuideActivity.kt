/*
 * Shows the full tarot guide text and lets the user save it to a file or share it. The text is
 * built once and reused by the screen, the share intent and the file write. Saving goes through
 * the system create-document picker. Its answer arrives in onActivityResult, which writes the text
 * to the chosen URI only when the request code matches and the result is RESULT_OK.
 */
package com.example.tarotreadings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

class GuideActivity : AppCompatActivity() {

    companion object {
        private const val CREATE_FILE_REQUEST = 1001
    }

    private val guideText by lazy { TarotGuide.buildFullText() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide)

        findViewById<TextView>(R.id.guideText).text = guideText

        findViewById<ImageButton>(R.id.backButton).setOnClickListener { finish() }
        findViewById<Button>(R.id.saveGuideButton).setOnClickListener { launchSaveDialog() }
        findViewById<Button>(R.id.shareGuideButton).setOnClickListener { shareGuide() }
    }

    private fun launchSaveDialog() {
        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "text/plain"
            putExtra(Intent.EXTRA_TITLE, "tarot_card_guide.txt")
        }
        // The request code ties the picker's answer back to this call in onActivityResult; a
        // cancelled picker gives no RESULT_OK, so nothing is written.
        startActivityForResult(intent, CREATE_FILE_REQUEST)
    }

    private fun shareGuide() {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, "Tarot Card Guide")
            putExtra(Intent.EXTRA_TEXT, guideText)
        }
        startActivity(Intent.createChooser(intent, getString(R.string.button_share_guide)))
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CREATE_FILE_REQUEST && resultCode == RESULT_OK) {
            data?.data?.let { writeGuideToUri(it) }
        }
    }

    private fun writeGuideToUri(uri: Uri) {
        try {
            // use closes the stream whether or not the write throws; the text is written as UTF-8
            // bytes.
            contentResolver.openOutputStream(uri)?.use { stream ->
                stream.write(guideText.toByteArray(Charsets.UTF_8))
            }
            Toast.makeText(this, R.string.guide_saved, Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            Toast.makeText(this, R.string.guide_save_failed, Toast.LENGTH_SHORT).show()
        }
    }
}
