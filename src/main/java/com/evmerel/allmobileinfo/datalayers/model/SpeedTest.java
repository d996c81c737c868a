/*
 * Gson-mapped holder for speed test readings: the download, ping and upload JSON arrays become
 * string lists, each null until deserialization fills it, with getters only for download and
 * upload.
 */
package com.evmerel.allmobileinfo.datalayers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpeedTest {

    @SerializedName("download")
    @Expose
    private List<String> download = null;
    @SerializedName("ping")
    @Expose
    private List<String> ping = null;
    @SerializedName("upload")
    @Expose
    private List<String> upload = null;

    public List<String> getDownload() {
        return download;
    }

    public List<String> getUpload() {
        return upload;
    }

}
