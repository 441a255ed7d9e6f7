/*
 * Lists saved readings, shows an empty-state message when there are none, and offers a button that
 * clears them all. refresh() reloads every entry from ReadingHistoryStore and installs a new
 * adapter. It runs once on creation and again after each clear, keeping the list and the empty
 * message in step with what is stored.
 */
package com.example.tarotreadings

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class HistoryActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_history)

        val recyclerView = findViewById<RecyclerView>(R.id.historyRecyclerView)
        val emptyText = findViewById<TextView>(R.id.emptyText)
        val clearButton = findViewById<Button>(R.id.clearHistoryButton)

        findViewById<ImageButton>(R.id.backButton).setOnClickListener { finish() }

        recyclerView.layoutManager = LinearLayoutManager(this)
        refresh(recyclerView, emptyText)

        clearButton.setOnClickListener {
            ReadingHistoryStore.clear(this)
            refresh(recyclerView, emptyText)
        }
    }

    /**
     * Exactly one of the list and the empty text is visible: an empty result shows the message and
     * hides the RecyclerView.
     */
    private fun refresh(recyclerView: RecyclerView, emptyText: TextView) {
        val items = ReadingHistoryStore.getAll(this)
        recyclerView.adapter = HistoryAdapter(items)
        emptyText.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        recyclerView.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
    }
}
