/*
 * Supplies the battery screen's view binding to BaseActivity by inflating its layout from a given
 * LayoutInflater.
 */
package com.evmerel.allmobileinfo.activities

import android.view.LayoutInflater
import app.ui.binding.ActivityBatteryInfoBinding

object BatteryBindingInflater : (LayoutInflater) -> ActivityBatteryInfoBinding {
    override fun invoke(inflater: LayoutInflater): ActivityBatteryInfoBinding = ActivityBatteryInfoBinding.inflate(inflater)
}
