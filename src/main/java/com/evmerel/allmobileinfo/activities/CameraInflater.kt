/*
 * Inflates the camera view binding, passed to BaseActivity as the function that builds its layout.
 */
package com.evmerel.allmobileinfo.activities

import android.view.LayoutInflater
import app.ui.binding.CameraActivityBinding as ActivityCameraBinding

internal object CameraInflater : Function1<LayoutInflater, ActivityCameraBinding> {

    override fun invoke(layoutInflater: LayoutInflater): ActivityCameraBinding {
        return ActivityCameraBinding.inflate(layoutInflater)
    }
}
