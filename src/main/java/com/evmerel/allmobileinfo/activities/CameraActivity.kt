/*
 * Shows camera specifications on two swipeable pages, front and back, with a tab strip kept in
 * step with the pager. Tabs are added by hand rather than generated from the adapter. One callback
 * therefore moves the tab when a page is swiped, and a tab listener moves the pager when a tab is
 * chosen. The tab listener also swaps the strip background and sets a semibold font on the chosen
 * tab and a regular one on the tab being left.
 */
package com.evmerel.allmobileinfo.activities

import app.ui.adapter.CameraInfoPagerAdapter
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.evmerel.allmobileinfo.R
import app.ui.binding.CameraActivityBinding as ActivityCameraBinding
import interfaces.ActivityCallback
import app.ads.loadBanner
import app.ads.WindowUtils

class CameraActivity : BaseActivity<ActivityCameraBinding>(CameraInflater), ActivityCallback, View.OnClickListener {

    /** ------------------------  Lifecycle  ------------------------  */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar.tbDeviceInfoDashboard)
        WindowUtils.setUpWindow(window)
        init()
    }

    /** ------------------------  Setup  ------------------------  */
    private fun init() {
        loadBanner(binding.adContainer.adContainer)
        setUpToolbar()
        setupClickListeners()
        setupViewPager()
    }

    private fun setupViewPager() {
        // The page count comes from the adapter; the two tabs below are added on their own, with
        // position as the only link.
        binding.viewPager.adapter = CameraInfoPagerAdapter(supportFragmentManager, lifecycle)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Selecting the tab runs onTabSelected, which sets the pager to that same
                // position.
                binding.tabLayout.getTabAt(position)?.select()
            }
        })
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.front_camera)))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.back_camera)))

        // The first tab added is selected automatically before the listener below exists, so its
        // semibold font is applied here by hand.
        val selectedTab = binding.tabLayout.getTabAt(0)!!
        val semiBoldFont = ResourcesCompat.getFont(this, R.font.semibold)!!
        applyTypefaceToTabViews(selectedTab, semiBoldFont)

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    applyTypefaceToTabViews(it, ResourcesCompat.getFont(it.view.context, R.font.semibold)!!)
                }
                // Position 0 gets the front background and 1 the back; any other position leaves
                // the background unchanged.
                binding.viewPager.currentItem = tab?.position!!
                when (tab.position) {
                    0 -> {
                        binding.tabLayout.setBackgroundResource(R.drawable.img_front_camera_tab_bg)
                    }
                    1 -> {
                        binding.tabLayout.setBackgroundResource(R.drawable.img_back_camera_tab_bg)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    applyTypefaceToTabViews(it, ResourcesCompat.getFont(it.view.context, R.font.regular)!!)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // Optional: no action needed
            }
        })
    }

    private fun setUpToolbar(){
        binding.toolbar.tvDeviceInfoToolbarTitle.text = getString(R.string.camera_specification)
    }

    private fun setupClickListeners() {
        binding.toolbar.ivDeviceInfoNavigation.setOnClickListener(this)
    }

    /**
     * Only direct TextView children of the tab view get the typeface; nested text views are
     * untouched.
     */
    private fun applyTypefaceToTabViews(
        tab: TabLayout.Tab,
        typeface: Typeface
    ) {
        val tabView = tab.view
        val childCount = tabView.childCount

        for (i in 0 until childCount) {
            val child = tabView.getChildAt(i)
            if (child is TextView) {
                child.typeface = typeface
            }
        }
    }

    /** ------------------------  Click Handling  ------------------------  */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivDeviceInfoNavigation -> onBackPressed()
        }
    }

    /** ------------------------  Callbacks  ------------------------  */
    override fun onComplete() {
        // No operation needed
    }

    /**
     * Supplies this activity as its own callback; onComplete above does nothing.
     */
    override val activityCallback: ActivityCallback? get() = this
}
