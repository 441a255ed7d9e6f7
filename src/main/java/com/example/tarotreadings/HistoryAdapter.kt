/*
 * Binds each saved reading to one row showing when it was made, the birth date, the birth card and
 * a summary of the spread. The item list is fixed at construction, and HistoryActivity replaces
 * the whole adapter rather than updating this one.
 */
package com.example.tarotreadings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.text.DateFormat
import java.util.Date

class HistoryAdapter(private val items: List<SavedReading>) :
    RecyclerView.Adapter<HistoryAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val date: TextView = itemView.findViewById(R.id.entryDate)
        val birthCard: TextView = itemView.findViewById(R.id.entryBirthCard)
        val spread: TextView = itemView.findViewById(R.id.entrySpread)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_history_entry, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // The timestamp is read as epoch milliseconds, as Date expects, and formatted with a
        // medium date and a short time in the device locale, then followed by " · " and
        // dobDisplay.
        val dateText = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
            .format(Date(item.timestamp))
        holder.date.text = "$dateText · ${item.dobDisplay}"
        holder.birthCard.text = "Birth card: ${item.birthCardName}"
        // Spread entries are joined with a spaced middle dot, and an empty spread gives an empty
        // line.
        holder.spread.text = item.spreadSummary.joinToString("  ·  ")
    }

    override fun getItemCount(): Int = items.size
}
