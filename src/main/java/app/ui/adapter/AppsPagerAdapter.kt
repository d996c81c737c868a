/*
 * Supplies a ViewPager2 with two pages, each an AppsFragment built with its page index, 0 or 1.
 * FragmentStateAdapter creates and restores the fragments through the given manager and lifecycle.
 */
package app.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.apps.AppsFragment

class AppsPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle):
    FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return if(position == 0) {
            AppsFragment(position)
        } else {
            AppsFragment(position)
        }
    }

}
