/*
 * Plain title and value pair, without data-class equality or copy.
 */
package com.evmerel.allmobileinfo.datalayers.model

class DisplayModel(val title: String, val value: String)
