/*
 * Inflates the demo view binding, passed to BaseActivity as the function that builds its layout.
 */
package com.evmerel.allmobileinfo.activities

import android.view.LayoutInflater
import app.ui.binding.DemoActivityBinding as ActivityDemoBinding

internal object DemoInflater : Function1<LayoutInflater, ActivityDemoBinding> {

    override fun invoke(layoutInflater: LayoutInflater): ActivityDemoBinding {
        return ActivityDemoBinding.inflate(layoutInflater)
    }
}
