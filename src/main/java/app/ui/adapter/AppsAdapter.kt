/*
 * Binds a list of AppsModel entries into a RecyclerView, with one inflated ItemAppsBinding row per
 * entry that shows the app name, package name and icon. The adapter keeps the list it was given,
 * so the item count and the last-row check follow that list's current size.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemAppsBinding
import com.evmerel.allmobileinfo.datalayers.model.AppsModel
import java.util.ArrayList

class AppsAdapter (private val lstApps:ArrayList<AppsModel>) : RecyclerView.Adapter<AppsAdapter.AppViewHolder>() {
    class AppViewHolder(val itemAppsBinding: ItemAppsBinding) : RecyclerView.ViewHolder(itemAppsBinding.root)

    override fun onBindViewHolder(holder: AppsAdapter.AppViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val app = lstApps[position]
        holder.itemAppsBinding.appName.text = app.appName
        holder.itemAppsBinding.packageName.text = app.appPackageName
        holder.itemAppsBinding.appIcon.setImageDrawable(app.appIcon)
        /**
         * Only the last row hides its separator. Because rows are recycled, the else branch must
         * restore visibility. With five apps, position 4 gets GONE and positions 0 to 3 get
         * VISIBLE.
         */
        if (position == lstApps.size - 1) {
            holder.itemAppsBinding.separatorLine.visibility = View.GONE
        } else {
            holder.itemAppsBinding.separatorLine.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppsAdapter.AppViewHolder {
        val binding =
            ItemAppsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AppViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return lstApps.size
    }
}
