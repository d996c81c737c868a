/*
 * Shows DisplayModel title and value pairs as rows in a RecyclerView, with one inflated
 * ItemDisplayBinding per row. The adapter keeps the list it was given, so the row count and the
 * last-row divider check follow that list's current size.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemDisplayBinding
import com.evmerel.allmobileinfo.datalayers.model.DisplayModel
import java.util.ArrayList

class DisplayAdapter(private val lstDisplay:ArrayList<DisplayModel>) : RecyclerView.Adapter<DisplayAdapter.DisplayViewHolder>() {
    class DisplayViewHolder(val itemDisplayBinding: ItemDisplayBinding) : RecyclerView.ViewHolder(itemDisplayBinding.root)

    override fun onBindViewHolder(holder: DisplayViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val listItem = lstDisplay[position]
        holder.itemDisplayBinding.titleText.text = listItem.title
        holder.itemDisplayBinding.valueText.text = listItem.value
        /**
         * Only the final row drops its divider. The else branch resets recycled rows that once
         * were last. With three items, position 2 is GONE and positions 0 and 1 are VISIBLE.
         */
        if (position == lstDisplay.size - 1) {
            holder.itemDisplayBinding.divider.visibility = View.GONE
        } else {
            holder.itemDisplayBinding.divider.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DisplayAdapter.DisplayViewHolder {
        val binding =
            ItemDisplayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DisplayViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return lstDisplay.size
    }
}
