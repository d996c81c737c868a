/*
 * Runs a colour test in which each tap on the colour area paints the next colour from
 * getColorResId, tracked by colorIndex. After the fifth tap the area returns to default_color and
 * a finish animation and button appear; the button leaves through onBackPressed.
 */
package com.evmerel.allmobileinfo.activities

import android.os.Bundle
import android.view.View
import com.evmerel.allmobileinfo.R
import app.ui.binding.ActivityDisplayTestBinding
import interfaces.ActivityCallback
import app.ads.WindowUtils

class DisplayTestActivity : BaseActivity<ActivityDisplayTestBinding>(ActivityDisplayTestBinding::inflate), ActivityCallback,
    View.OnClickListener {

    private var colorIndex = 0

    override val activityCallback: ActivityCallback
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
        setUpToolbar()
        setUpClickListeners()
    }

    private fun setUpClickListeners() {
        binding.deviceInfoToolbar.ivDeviceInfoNavigation.setOnClickListener(this)
        binding.displayColourLayout.setOnClickListener(this)
    }

    // ============================== SetUp UI ================================
    private fun setUpToolbar() {
        binding.deviceInfoToolbar.tvDeviceInfoToolbarTitle.text = getString(R.string.test_display)
    }

    // ============================== SetUp Listeners ================================
    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.ivDeviceInfoNavigation -> {
                onBackPressed()
            }

            // Tracing from colorIndex 0: taps one to four paint color1, beer, medium_turquoise and
            // blue. The fifth tap paints blue again (index 4 falls to else), raises the index to 5
            // and is replaced at once by default_color. Each later tap repeats that and sets the
            // same finish listener again.
            R.id.rlDisplayColour -> {
                binding.touchTheScreenText.visibility = View.GONE
                binding.displayColourLayout.setBackgroundColor(resources.getColor(getColorResId(colorIndex), null))
                colorIndex++
                if (colorIndex > 4) {
                    binding.displayColourLayout.setBackgroundColor(resources.getColor(R.color.default_color, null))
                    binding.finishAnimation.visibility = View.VISIBLE
                    binding.btnFinish.visibility = View.VISIBLE
                    binding.btnFinish.setOnClickListener {
                        onBackPressed()
                    }
                }
            }
        }
    }

    /**
     * Maps 0 to 2 to fixed colours, and every other value, including 3, 4 and anything higher, to
     * blue.
     */
    private fun getColorResId(colorIndex: Int): Int {
        return when (colorIndex) {
            0 -> R.color.color1
            1 -> R.color.beer
            2 -> R.color.medium_turquoise
            else -> R.color.blue
        }
    }
}
