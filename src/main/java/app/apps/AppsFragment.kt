/*
 * Shows either the non-system or the system apps that have a launcher activity, one row per
 * package with its name, package name and icon. Once the view exists, the fragment type picks one
 * of two scans. Each scan asks the package manager for launcher activities on an IO coroutine and
 * keeps one entry per package. It keeps apps on the wanted side of isSystemApp, except this app
 * itself, and collects them into its own list. That list is then sorted by name, ignoring case, on
 * the main thread and handed to a new AppsAdapter.
 */
package app.apps

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.adapter.AppsAdapter
import app.ui.binding.AppsFragmentBinding
import app.utils.isSystemApp
import com.evmerel.allmobileinfo.datalayers.model.AppsModel
import java.util.Collections
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// fragmentType: 0 lists installed (non-system) apps, 1 lists system apps. It is kept in the
// arguments, so the fragment that the system recreates lists the same apps.
class AppsFragment() : Fragment() {
    constructor(fragmentType: Int) : this() {
        arguments = Bundle().apply { putInt("fragmentType", fragmentType) }
    }

    /**
     * Read each time rather than stored. requireArguments throws if the fragment has no arguments,
     * and a missing key reads as 0, the installed list.
     */
    private val fragmentType get() = requireArguments().getInt("fragmentType")
    private lateinit var binding: AppsFragmentBinding
    /**
     * Replaced by a new adapter each time a scan finishes.
     */
    private lateinit var adapter: AppsAdapter
    /**
     * Scans run on the IO dispatcher and switch to Main only to sort and set the adapter; the
     * scope lasts as long as the fragment.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Each list is filled only by its own scan and then becomes the backing list of the adapter
     * built from it.
     */
    private val installedApps = ArrayList<AppsModel>()
    private val systemApps = ArrayList<AppsModel>()



    private fun loadInstalledApps(){
        // A view made again for the same fragment scans again, so the last scan's rows go first.
        installedApps.clear()
        scope.launch {
            // ACTION_MAIN with CATEGORY_LAUNCHER matches the activities a launcher shows, so apps
            // without one appear in neither list.
            val launchIntent = Intent(Intent.ACTION_MAIN, null)
            launchIntent.addCategory(Intent.CATEGORY_LAUNCHER)
            val resolveInfoList = context?.packageManager
                ?.queryIntentActivities(launchIntent, PackageManager.GET_META_DATA)!!
                // An app with several launcher activities is listed once.
                .distinctBy { it.activityInfo.packageName }


            for (resolveInfo in resolveInfoList
            ) {
                context ?: return@launch
                // A package removed during the scan is skipped.
                val info: PackageInfo = try {
                    // If the context is gone by now, the elvis return ends the whole coroutine, so
                    // nothing gathered so far is shown.
                    context?.packageManager?.getPackageInfo(
                        resolveInfo.activityInfo.packageName, PackageManager.GET_PERMISSIONS
                    ) ?: return@launch
                } catch (e: PackageManager.NameNotFoundException) {
                    continue
                }

                    // The installed list keeps packages for which isSystemApp is false;
                    // loadSystemApps keeps the opposite.
                    if (!info.isSystemApp()) {
                        val pName = resolveInfo.activityInfo.packageName

                        // This app's own package is left out of the list.
                        if (context?.packageName != pName) {
                            val title: String = resolveInfo.activityInfo.applicationInfo.loadLabel(
                                context?.packageManager!!
                            ).toString()

                            val icon =
                                resolveInfo.activityInfo.applicationInfo.loadIcon(
                                    context?.packageManager
                                )

                            installedApps.add(
                                AppsModel(
                                    appName = title,
                                    appPackageName = pName,
                                    appIcon = icon,
                                )
                            )
                        }
                    }
            }

            withContext(Dispatchers.Main){
                // A list with zero or one entry is already in order, so the sort is skipped.
                if (installedApps.size>1) {
                    Collections.sort(installedApps, AppNameComparator())
                }
                // The adapter is built over the same list object that the scan just filled.
                adapter = AppsAdapter(installedApps)
                binding.appsList.adapter = adapter
            }
        }
    }


    private fun loadSystemApps() {
        // Only the system scan shows the progress bar. It is hidden again on the main thread just
        // before the list is set.
        showLoadingView()
        systemApps.clear()
        scope.launch {
            val launchIntent = Intent(Intent.ACTION_MAIN, null)
            launchIntent.addCategory(Intent.CATEGORY_LAUNCHER)
            val resolveInfoList = context?.packageManager
                ?.queryIntentActivities(launchIntent, PackageManager.GET_META_DATA)!!
                // An app with several launcher activities is listed once.
                .distinctBy { it.activityInfo.packageName }


            for (resolveInfo in resolveInfoList
            ) {
                // As with the installed list, the scan stops once the fragment has lost its context.
                val context = context ?: return@launch
                val info: PackageInfo = try {
                    // Unlike the installed scan, this uses the local non-null context, so no elvis
                    // is needed on the result.
                    context.packageManager.getPackageInfo(
                        resolveInfo.activityInfo.packageName, PackageManager.GET_PERMISSIONS
                    )
                } catch (e: PackageManager.NameNotFoundException) {
                    continue
                }
                if (info.isSystemApp()) {
                    val pName = resolveInfo.activityInfo.packageName

                    if (context.packageName != pName) {
                        val title: String =
                            resolveInfo.activityInfo.applicationInfo.loadLabel(context.packageManager)
                                .toString()

                        val icon =
                            resolveInfo.activityInfo.applicationInfo.loadIcon(context.packageManager)

                        systemApps.add(
                            AppsModel(
                                appName = title,
                                appPackageName = pName,
                                appIcon = icon,
                            )
                        )
                    }
                }
            }

            withContext(Dispatchers.Main){
                hideLoadingView()
                if (systemApps.size>1) {
                    Collections.sort(systemApps, SystemAppNameComparator())
                }
                adapter = AppsAdapter(systemApps)
                binding.appsList.adapter = adapter
            }
        }
    }


    private fun hideLoadingView() {
        binding.progressBar.visibility = View.GONE
    }

    /**
     * Compares names lowercased in the default locale. For example, "apple" sorts before "Banana",
     * though plain String order puts 'B' (66) before 'a' (97).
     */
    private class AppNameComparator :
        Comparator<AppsModel> {
        override fun compare(
            left: AppsModel,
            right: AppsModel
        ): Int {
            return left.appName.lowercase(Locale.getDefault())
                .compareTo(right.appName.lowercase(Locale.getDefault()))
        }
    }

    /**
     * Same ordering as AppNameComparator, kept separate for the system list.
     */
    private class SystemAppNameComparator :
        Comparator<AppsModel> {
        override fun compare(
            left: AppsModel,
            right: AppsModel
        ): Int {
            return left.appName.lowercase(Locale.getDefault())
                .compareTo(right.appName.lowercase(Locale.getDefault()))
        }
    }

    /**
     * Any fragmentType other than 0 or 1 starts no scan, so the list stays empty.
     */
    private fun loadApps(){
        if (fragmentType==0) loadInstalledApps()
        else if (fragmentType==1) loadSystemApps()
    }

    private fun showLoadingView() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = AppsFragmentBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scanning starts only once the view exists, since both scans write to binding when they
        // finish.
        loadApps()
    }

    override fun onDestroy() {
        // A scan still running when the fragment goes is stopped with it.
        scope.cancel()
        super.onDestroy()
    }
}
