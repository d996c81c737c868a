/*
 * Shows display details on three swipeable pages from DisplayPagerAdapter, with a banner ad and a
 * TabLayout kept in step with the ViewPager2 in both directions. A page change selects the
 * matching tab. A tab selection moves the pager, switches that tab's text to the semibold font
 * (the old tab goes back to regular) and swaps the TabLayout background for that position. Tabs
 * must be added in the same order as the adapter's pages, because positions are shared between
 * them.
 */
package com.evmerel.allmobileinfo.activities

import app.ui.adapter.DisplayPagerAdapter
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.evmerel.allmobileinfo.R
import app.ui.binding.ActivityDisplayBinding
import interfaces.ActivityCallback
import app.ads.WindowUtils
import app.ads.loadBanner

class DisplayActivity : BaseActivity<ActivityDisplayBinding>(ActivityDisplayBinding::inflate), ActivityCallback,
    View.OnClickListener {
    override val activityCallback: ActivityCallback?
        get() = this

    override fun onComplete() {
    }

    // ============================== Lifecycle ================================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpToolbar(binding.deviceInfoToolbar.tbDeviceInfoDashboard)
        WindowUtils.setUpWindow(window)
        init()
    }

    // ============================== Init ================================
    private fun init() {
        loadBanner(binding.adsLayout.adContainer)
        setUpToolbar()
        setUpClickListeners()
        setUpViewPagerAndTabs()
    }

    private fun setUpClickListeners() {
        binding.deviceInfoToolbar.ivDeviceInfoNavigation.setOnClickListener(this)
    }

    // ============================== SetUp UI ================================
    private fun setUpToolbar() {
        binding.deviceInfoToolbar.tvDeviceInfoToolbarTitle.text = getString(R.string.phone_display)
    }

    private fun setUpViewPagerAndTabs() {
        val viewPager = binding.viewPager
        val adapter = DisplayPagerAdapter(supportFragmentManager, lifecycle)
        viewPager.adapter = adapter
        // Keeps the tab strip in step when the user swipes. Selecting the tab then runs
        // onTabSelected, which sets the pager to the position it is already on.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.tabLayout.getTabAt(position)?.select()
            }
        })
        // Tab order must match the page order of DisplayPagerAdapter. Positions 0–2 are also used
        // for the backgrounds below.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.screen)))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.density)))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.resolution)))
        // The first addTab selects tab 0 before the listener below is registered, so onTabSelected
        // never runs for it and its semibold font has to be applied here by hand.
        binding.tabLayout.getTabAt(0)!!.apply {
            val semiBoldTypeface = ResourcesCompat.getFont(this@DisplayActivity, R.font.semibold)!!
            setTabTypeface(this, semiBoldTypeface)
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    val semiBoldTypeface =
                        ResourcesCompat.getFont(it.view.context, R.font.semibold)!!
                    setTabTypeface(it, semiBoldTypeface)
                }
                // Setting currentItem drives the pager when a tab is tapped. The when below only
                // handles positions 0 to 2, so a fourth tab would keep the previous background.
                binding.viewPager.currentItem = tab?.position!!
                when (tab.position) {
                    0 -> {
                        binding.tabLayout.setBackgroundResource(R.drawable.disply_screen_bg)
                    }

                    1 -> {
                        binding.tabLayout.setBackgroundResource(R.drawable.tab_density_bg)
                    }

                    2 -> {
                        binding.tabLayout.setBackgroundResource(R.drawable.tab_resolution_bg)
                    }
                }
            }

            // Puts the tab being left back in the regular font, so only the selected tab is
            // semibold.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    val regularTypeface =
                        ResourcesCompat.getFont(it.view.context, R.font.regular)!!
                    setTabTypeface(it, regularTypeface)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    // ============================== SetUp Listeners ================================
    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.ivDeviceInfoNavigation -> {
                onBackPressed()
            }
        }
    }

    /**
     * Only direct children of the tab's view are checked, and every TextView among them gets the
     * typeface; a label nested deeper would be left unchanged.
     */
    private fun setTabTypeface(tab: TabLayout.Tab, typeface: Typeface) {
        val childCount = tab.view.childCount
        for (i in 0 until childCount) {
            val tabView = tab.view.getChildAt(i)
            if (tabView is TextView) {
                tabView.typeface = typeface
            }
        }
    }
}
