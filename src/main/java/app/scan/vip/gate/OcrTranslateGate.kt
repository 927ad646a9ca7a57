/*
 * Binds the OCR_TRANSLATE ad scene to its permission key for VipGate's combined query.
 */
package app.scan.vip.gate

import com.cf.scan.modules.ad.AdScene

/**
 * OCR 翻译：权限 ocr_for_translate
 */
class OcrTranslateGate : VipGate() {
    override val scene get() = AdScene.OCR_TRANSLATE.scene
    override val permissionKey get() = "ocr_for_translate"
}
