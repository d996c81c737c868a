/*
 * Callback that reports, through one boolean, whether an ad loaded.
 */
package com.evmerel.allmobileinfo.datalayers.serverad

interface OnAdLoaded {
    fun adLoad(isLoaded: Boolean)
}
