/*
 * Groups the VIP permission dialog settings per feature, each a VipPermissionDlgBean keyed by a
 * server feature name.
 */
package com.cf.scan.repo.cloudconf.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

// 说明: 各种vip次数使用情况配置的合集
@Keep
class VipPermissionBeans {
    /**
     * Every entry is nullable and stays null when its key is missing, so callers must check before
     * reading dialog texts.
     */
    @SerializedName("no_certificate_save")
    var saveNoCertificate: VipPermissionDlgBean? = null
    /**
     * talroTor maps to doc_convert.
     */
    @SerializedName("doc_convert")
    var talroTor: VipPermissionDlgBean? = null
    @SerializedName("export_word")
    var exportWord: VipPermissionDlgBean? = null
    @SerializedName("export_excel")
    var exportExcel: VipPermissionDlgBean? = null
    @SerializedName("certificate_save")
    var saveCertificate: VipPermissionDlgBean? = null
    @SerializedName("ocr_default")
    var ocrDefault: VipPermissionDlgBean? = null
    @SerializedName("ocr_excel")
    var ocrExcel: VipPermissionDlgBean? = null
    @SerializedName("ocr_translate")
    var ocrTranslate: VipPermissionDlgBean? = null
}
