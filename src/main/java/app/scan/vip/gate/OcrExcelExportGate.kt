/*
 * Binds the OCR_EXCEL_EXPORT ad scene to its permission key for VipGate's combined query.
 */
package app.scan.vip.gate

import com.cf.scan.modules.ad.AdScene

/**
 * OCR 导出到 Excel：权限 ocr_export_excel
 */
class OcrExcelExportGate : VipGate() {
    override val scene get() = AdScene.OCR_EXCEL_EXPORT.scene
    override val permissionKey get() = "ocr_export_excel"

}
