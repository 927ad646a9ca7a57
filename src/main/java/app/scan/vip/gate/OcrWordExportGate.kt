/*
 * Binds the OCR_WORD_EXPORT ad scene to its permission key for VipGate's combined query.
 */
package app.scan.vip.gate

import com.cf.scan.modules.ad.AdScene

/**
 * OCR 导出到 Word：权限 ocr_export_word
 */
class OcrWordExportGate : VipGate() {
    override val scene get() = AdScene.OCR_WORD_EXPORT.scene
    override val permissionKey get() = "ocr_export_word"
}
