// Stand-in for the ad-consent form service, which is not reachable here: it shows no form and
// reports the form as closed. Whether the user must consent (in the EEA) comes from the system
// property allmobileinfo.consent.eea, false unless set.
package app.consent

import android.app.Activity

object ConsentStandIn {
    var shown = 0
        private set

    val isEeaUser: Boolean
        get() = System.getProperty("allmobileinfo.consent.eea", "false").toBoolean()

    fun show(activity: Activity, onDismissed: () -> Unit) {
        shown++
        onDismissed()
    }
}
