/*
 * Shows NetworkModel title and value pairs as rows in a RecyclerView, with one inflated
 * ItemNetworkBinding per row. The adapter keeps the list it was given, so the row count and the
 * last-row divider check follow that list's current size.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemNetworkBinding
import com.evmerel.allmobileinfo.datalayers.model.NetworkModel
import java.util.ArrayList

class NetworkAdapter(private val lstNetwork:ArrayList<NetworkModel>) : RecyclerView.Adapter<NetworkAdapter.NetworkViewHolder>() {
    class NetworkViewHolder(val itemNetworkBinding: ItemNetworkBinding) : RecyclerView.ViewHolder(itemNetworkBinding.root)

    override fun onBindViewHolder(holder: NetworkViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val listItem = lstNetwork[position]
        holder.itemNetworkBinding.titleText.text = listItem.title
        holder.itemNetworkBinding.valueText.text = listItem.value
        /**
         * Only the final row drops its divider. The else branch resets recycled rows that once
         * were last. With four items, position 3 is GONE and positions 0 to 2 are VISIBLE.
         */
        if (position == lstNetwork.size - 1) {
            holder.itemNetworkBinding.divider.visibility = View.GONE
        } else {
            holder.itemNetworkBinding.divider.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NetworkAdapter.NetworkViewHolder {
        val binding =
            ItemNetworkBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NetworkViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return lstNetwork.size
    }
}
