/*
 * Shows network information as two pages, mobile and wifi, in a ViewPager2 backed by
 * NetworkPagerAdapter. A TabLayout is kept in step with the pager by hand in both directions. Page
 * changes select the matching tab, and tab selection sets the pager's current item. Selecting a
 * tab also switches its label to the semibold font and swaps the tab strip's background, and
 * unselecting returns the label to the regular font. onCreate sets up the toolbar and window
 * before init builds the banner, title, back handler and pager.
 */
package com.evmerel.allmobileinfo.activities

import app.ui.adapter.NetworkPagerAdapter
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.evmerel.allmobileinfo.R
import app.ui.binding.NetworkInfoBinding as ActivityNetworkInfoBinding
import interfaces.ActivityCallback
import app.ads.loadBanner
import app.ads.WindowUtils

class NetworkInfoActivity : BaseActivity<ActivityNetworkInfoBinding>(ActivityNetworkInfoBinding::inflate),
    ActivityCallback, View.OnClickListener {

    private fun bindBackClick() {
        binding.tbDeviceInfoDashboard.ivDeviceInfoNavigation.setOnClickListener(this)
    }
    /**
     * Only the tab view's direct children are visited, and only those that are TextViews get the
     * typeface. Text nested deeper inside the tab view is not reached.
     */
    private fun applyTabTypeface(tab: TabLayout.Tab, typeface: Typeface) {
        val tabView = tab.view
        for (i in 0 until tabView.childCount) {
            val child = tabView.getChildAt(i)
            if (child is TextView) {
                child.typeface = typeface
            }
        }
    }
    private fun setUpViewPager() {
        binding.viewPager.adapter = NetworkPagerAdapter(
            this.supportFragmentManager,
            lifecycle
        )
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The safe call skips any position that has no tab, so a page without a matching
                // tab leaves the tab selection unchanged.
                val tab: TabLayout.Tab? = binding.tabLayout.getTabAt(position)

                // If this tab is already selected, TabLayout reports a reselection instead, and
                // onTabReselected does nothing here.
                tab?.select()
            }
        })

        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.mobile)))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.wifi)))

        // TabLayout selects the first tab it is given as soon as it is added, before the listener
        // below exists. onTabSelected therefore never runs for it, so its semibold font is applied
        // by hand. Its background is not set at this point.
        applyTabTypeface(
            binding.tabLayout.getTabAt(0)!!, ResourcesCompat.getFont(

                this,
                R.font.semibold
            )!!
        )



        // setting current selected item over viewpager
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.viewPager.currentItem =
                    tab.position

                applyTabTypeface(
                    tab, ResourcesCompat.getFont(tab.view.context, R.font.semibold)!!
                )

                // Position 0 (mobile) gets the front-camera tab background and position 1 (wifi)
                // the back-camera one. Any other position keeps the current background.
                when (tab.position) {
                    0 -> {
                        binding.tabLayout.setBackgroundResource(R.drawable.img_front_camera_tab_bg)
                    }

                    1 -> {
                        binding.tabLayout.setBackgroundResource(R.drawable.img_back_camera_tab_bg)

                    }


                }
            }

            // The null check guards the font lookup, which needs the tab's view context.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    applyTabTypeface(
                        tab, ResourcesCompat.getFont(tab.view.context, R.font.regular)!!
                    )
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    private fun init() {
        loadBanner(binding.rlAds.adContainer)
        setUpToolbar()
        bindBackClick()
        setUpViewPager()
    }

    private fun setUpToolbar() {
        binding.tbDeviceInfoDashboard.tvDeviceInfoToolbarTitle.text = getString(R.string.phone_network)

    }
    override fun onComplete() {

    }

    override val activityCallback: ActivityCallback?
        get() = this

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivDeviceInfoNavigation->{ onBackPressed() }
        }
    }

    /**
     * The action bar is set and the window prepared before init fills in the title and builds the
     * pager.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.tbDeviceInfoDashboard.tbDeviceInfoDashboard)
        WindowUtils.setUpWindow(window)
        init()
    }
}
