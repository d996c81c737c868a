/*
 * Title and value pair; the constructor arguments are copied into read-only properties.
 */
package com.evmerel.allmobileinfo.datalayers.model

class NetworkModel(title: String, value: String) {
    val title: String = title
    val value: String = value
}
