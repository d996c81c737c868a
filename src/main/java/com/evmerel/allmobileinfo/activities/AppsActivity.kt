/*
 * Lists phone apps under two tabs, installed and system, over a ViewPager2 fed by
 * AppsPagerAdapter. Swipes and tab taps are kept in step both ways. A page change selects the
 * matching tab. A tab selection sets the pager's item, makes the tab text semibold and swaps the
 * tab strip background by position, while the tab losing selection goes back to regular.
 */
package com.evmerel.allmobileinfo.activities

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager2.widget.ViewPager2
import app.ads.loadBanner
import app.ads.WindowUtils
import app.ui.adapter.AppsPagerAdapter
import app.ui.binding.ActivityAppsBinding
import com.google.android.material.tabs.TabLayout
import com.evmerel.allmobileinfo.R
import interfaces.ActivityCallback

class AppsActivity :
    BaseActivity<ActivityAppsBinding>(inflate = ActivityAppsBinding::inflate), ActivityCallback,
    View.OnClickListener {


    private fun setupClickListeners() {
        binding.toolbarBinding.ivDeviceInfoNavigation.setOnClickListener(this)

    }

    /**
     * Only the tab view's direct children are checked, and only TextViews among them get the
     * typeface; anything nested deeper keeps its font.
     */
    private fun setTabTypeface(tab: TabLayout.Tab, typeface: Typeface) {
        val groupView = tab.view
        val count = groupView.childCount

        for (i in 0 until count) {
            val tabView = groupView.getChildAt(i)
            if (tabView is TextView) tabView.typeface = typeface
        }
    }

    private fun setTitle() {
        binding.toolbarBinding.tvDeviceInfoToolbarTitle.text = getString(R.string.phone_apps)
    }

    /**
     * The banner, title and listeners come first, and setupTabs builds the adapter before the
     * tabs.
     */
    private fun init() {
        loadBanner(binding.adsBinding.adContainer)

        setTitle()
        setupClickListeners()
        setupTabs()
    }

    private fun setupTabs() {
        // The adapter is bound to this activity's fragment manager and lifecycle, so page
        // fragments follow the activity.
        val adapter = AppsPagerAdapter(supportFragmentManager, lifecycle)
        binding.appsPager.adapter = adapter
        binding.appsPager
            .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Works together with onTabSelected, which moves the pager, so tapping a tab
                    // and swiping land on the same position.
                    binding.appsTabs.getTabAt(position)?.select()
                }
            })

        binding.appsTabs.addTab(binding.appsTabs.newTab().setText(getString(R.string.installed_apps)))
        binding.appsTabs.addTab(binding.appsTabs.newTab().setText(getString(R.string.system_apps)))

        // The selection listener is attached only after the tabs are added, so tab 0, which
        // TabLayout selects when first added, gets its semibold face here. Each !! throws if the
        // tab or the font is missing.
        setTabTypeface(binding.appsTabs.getTabAt(0)!!,
            ResourcesCompat.getFont(this, R.font.semibold)!!)


        binding.appsTabs
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // A null tab throws here.
                    binding.appsPager.currentItem = tab?.position!!
                    setTabTypeface(tab,
                        ResourcesCompat.getFont(tab.view.context, R.font.semibold)!!)
                    when (tab.position) {
                        // Only positions 0 and 1 have a background; any other position keeps the
                        // current one.
                        0 -> binding.appsTabs.setBackgroundResource(R.drawable.img_front_camera_tab_bg)
                        1 -> binding.appsTabs.setBackgroundResource(R.drawable.img_back_camera_tab_bg)
                    }

                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.let {
                        setTabTypeface(it,
                            ResourcesCompat.getFont(it.view.context, R.font.regular)!!)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }
            })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivDeviceInfoNavigation -> onBackPressed()
        }
    }

    override val activityCallback: ActivityCallback?
        get() = this

    override fun onComplete() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbarBinding.tbDeviceInfoDashboard)
        WindowUtils.setUpWindow(window)

        init()
    }
}
