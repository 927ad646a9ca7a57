/*
 * Supplies the OCR_EXCEL scene and its key, which VipGate queries together.
 */
package app.scan.vip.gate

import com.cf.scan.modules.ad.AdScene

/**
 * 表格识别：权限 biaogeshibie
 */
class OcrExcelGate : VipGate() {
    override val scene get() = AdScene.OCR_EXCEL.scene
    override val permissionKey get() = "biaogeshibie"
}
