/*
 * A RecyclerView with a linear layout manager that trades visibility with an optional empty view.
 * The observer registered in setAdapter, and both setters, call updateEmptyView, which shows one
 * of the two by the adapter's item count. setEmptyData fills fixed children of the empty view by
 * id, so setEmptyView has to run first.
 */
package com.common.module.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.module.R

/**
 * A vertical list that shows its empty view instead of itself while the adapter has no rows.
 */
class CustomRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var emptyView: View? = null

    /**
     * Only full changes, inserts and removals are watched; range changes and moves keep the item
     * count, so they cannot change which view shows.
     */
    private val emptyObserver = object : AdapterDataObserver() {
        override fun onChanged() = updateEmptyView()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = updateEmptyView()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = updateEmptyView()
    }

    init {
        layoutManager = LinearLayoutManager(context)
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        // Unregistering from the old adapter keeps it from toggling this view after it is
        // replaced.
        this.adapter?.unregisterAdapterDataObserver(emptyObserver)
        super.setAdapter(adapter)
        adapter?.registerAdapterDataObserver(emptyObserver)
        // Run at once, since attaching an adapter fires no observer callback.
        updateEmptyView()
    }

    fun setEmptyView(view: View?) {
        emptyView = view
        updateEmptyView()
    }

    /**
     * Fills the empty view: its title, description (shown only when showDescription is set), icon
     * and the button that hands its clicks to onClick.
     */
    fun setEmptyData(
        title: String,
        description: String,
        buttonText: String,
        icon: Int,
        showDescription: Boolean,
        onClick: (View) -> Unit
    ) {
        // With no empty view set, the data is dropped.
        val view = emptyView ?: return
        view.findViewById<TextView>(R.id.tvEmptyTitle).text = title
        view.findViewById<TextView>(R.id.tvEmptyDescription).apply {
            text = description
            visibility = if (showDescription) View.VISIBLE else View.GONE
        }
        view.findViewById<ImageView>(R.id.ivEmptyIcon).setImageResource(icon)
        view.findViewById<TextView>(R.id.tvEmptyButton).apply {
            text = buttonText
            setOnClickListener(onClick)
        }
    }

    private fun updateEmptyView() {
        val view = emptyView ?: return
        // A null adapter counts as empty; zero rows show the empty view and make the list GONE,
        // one row does the reverse.
        val isEmpty = (adapter?.itemCount ?: 0) == 0
        view.visibility = if (isEmpty) View.VISIBLE else View.GONE
        visibility = if (isEmpty) View.GONE else View.VISIBLE
    }
}
