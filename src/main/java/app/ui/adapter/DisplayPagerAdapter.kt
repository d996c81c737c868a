package app.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.apps.DisplayFragment

class DisplayPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle):
    FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * Three pages, so createFragment receives positions 0 to 2.
     */
    override fun getItemCount(): Int {
        return 3
    }

    override fun createFragment(position: Int): Fragment {
        // Every branch creates DisplayFragment with the same position argument, so the result
        // is the same as without the when.
        return when (position) {
            0 -> {
                DisplayFragment(position)
            }

            1 -> {
                DisplayFragment(position)
            }

            else -> DisplayFragment(position)
        }
    }
}
