package app.scan.vip.gate

import com.cf.scan.modules.ad.AdScene

/**
 * OCR 识别：权限
 * 单次 "ocr" / 批量 "piliangshibie"。
 */
class OcrGate(val batch: Boolean) : VipGate() {
    override val scene get() = AdScene.OCR.scene
    /**
     * Batch and single recognition share one ad scene but draw on different permission counts.
     */
    override val permissionKey get() = if (batch) "piliangshibie" else "ocr"
}
