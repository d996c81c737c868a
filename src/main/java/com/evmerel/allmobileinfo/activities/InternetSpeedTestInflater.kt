/*
 * Supplies BaseActivity with the function that inflates ActivityInternetSpeedTestBinding from a
 * LayoutInflater. InternetSpeedTestActivity passes it as its constructor argument.
 */
package com.evmerel.allmobileinfo.activities

import android.view.LayoutInflater
import app.ui.binding.ActivityInternetSpeedTestBinding

internal object InternetSpeedTestInflater : (LayoutInflater) -> ActivityInternetSpeedTestBinding {
    override fun invoke(p1: LayoutInflater): ActivityInternetSpeedTestBinding {
        return ActivityInternetSpeedTestBinding.inflate(p1)
    }
}
