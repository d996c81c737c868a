/*
 * Builds one pager tab of display facts as label and value rows for DisplayAdapter. When the view
 * is created, loadDisplayDetails reads the default display's real metrics once and chooses its
 * rows by the position argument. The rows are built once per view and are not refreshed while the
 * view lives.
 */
package app.apps

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import app.ui.adapter.DisplayAdapter
import app.ui.binding.FragmentDisplayBinding
import com.evmerel.allmobileinfo.datalayers.model.DisplayModel
import java.util.ArrayList
import java.util.Locale
import kotlin.math.sqrt

/**
 * The position picks the tab: 0 screen, 1 density and 2 resolution. It is kept in the arguments,
 * so the fragment that the system recreates shows the same tab.
 */
@Suppress("DEPRECATION")
class DisplayFragment() : Fragment() {
    /**
     * The system recreates fragments through the empty constructor, so the position has to live in
     * the arguments and not in a field.
     */
    constructor(position: Int) : this() {
        arguments = Bundle().apply { putInt("position", position) }
    }

    /**
     * Read on each access; requireArguments throws IllegalStateException if no arguments were set.
     */
    private val position get() = requireArguments().getInt("position")
    /**
     * Set in onCreateView; reading it earlier throws.
     */
    private lateinit var binding: FragmentDisplayBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDisplayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.displayRecyclerView.adapter = DisplayAdapter(loadDisplayDetails())
    }

    private fun loadDisplayDetails(): ArrayList<DisplayModel> {
        val list = ArrayList<DisplayModel>()
        val display = (requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        // The real metrics cover the whole panel, system bars included.
        val metrics = DisplayMetrics()
        display.getRealMetrics(metrics)
        // A position outside 0 to 2 matches no branch and gives an empty list.
        when (position) {
            0 -> {
                // Inches per axis are pixels over reported dots per inch; e.g. 1080 px at 400 xdpi
                // is 2.7 in and 2400 px at 400 ydpi is 6.0 in, so the diagonal is about 6.6
                // inches.
                val widthInches = metrics.widthPixels / metrics.xdpi
                val heightInches = metrics.heightPixels / metrics.ydpi
                val diagonal = sqrt(widthInches * widthInches + heightInches * heightInches)
                list.add(DisplayModel("Screen Size", String.format(Locale.US, "%.1f inches", diagonal)))
                // %.0f rounds the rate, e.g. 59.94 shows as 60 Hz.
                list.add(DisplayModel("Refresh Rate", String.format(Locale.US, "%.0f Hz", display.refreshRate)))
                // Taken from the configuration, not from width against height; any value other
                // than landscape, undefined included, reads as Portrait.
                val orientation =
                    if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) "Landscape" else "Portrait"
                list.add(DisplayModel("Orientation", orientation))
            }

            1 -> {
                list.add(DisplayModel("Density", "${metrics.densityDpi} dpi"))
                list.add(DisplayModel("Density Bucket", densityBucket(metrics.densityDpi)))
                // density is densityDpi over 160, so 420 dpi shows 2.625.
                list.add(DisplayModel("Logical Density", metrics.density.toString()))
                list.add(DisplayModel("Scaled Density", metrics.scaledDensity.toString()))
                list.add(DisplayModel("X DPI", String.format(Locale.US, "%.1f", metrics.xdpi)))
                list.add(DisplayModel("Y DPI", String.format(Locale.US, "%.1f", metrics.ydpi)))
            }

            2 -> {
                list.add(DisplayModel("Resolution", "${metrics.widthPixels} x ${metrics.heightPixels}"))
                list.add(DisplayModel("Width", "${metrics.widthPixels} px"))
                list.add(DisplayModel("Height", "${metrics.heightPixels} px"))
                // dp is pixels over density, cut down by toInt; e.g. 1080 px at density 2.625
                // gives 411 dp.
                list.add(DisplayModel("Width (dp)", "${(metrics.widthPixels / metrics.density).toInt()} dp"))
                list.add(DisplayModel("Height (dp)", "${(metrics.heightPixels / metrics.density).toInt()} dp"))
            }
        }
        return list
    }

    /**
     * Each branch tests a bucket's upper bound, so values between constants round up: 420 dpi is
     * above XHIGH (320) and within XXHIGH (480), giving xxhdpi, and above 480 gives xxxhdpi.
     */
    private fun densityBucket(dpi: Int): String = when {
        dpi <= DisplayMetrics.DENSITY_LOW -> "ldpi"
        dpi <= DisplayMetrics.DENSITY_MEDIUM -> "mdpi"
        dpi <= DisplayMetrics.DENSITY_HIGH -> "hdpi"
        dpi <= DisplayMetrics.DENSITY_XHIGH -> "xhdpi"
        dpi <= DisplayMetrics.DENSITY_XXHIGH -> "xxhdpi"
        else -> "xxxhdpi"
    }
}
