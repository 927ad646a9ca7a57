/*
 * Pairs the DOC_CONVERT ad scene with its permission key for VipGate queries.
 */
package app.scan.vip.gate

import com.cf.scan.modules.ad.AdScene

/**
 * 文档格式转换：权限 geshizhuanhuan
 */
class TalroTorGate : VipGate() {
    override val scene get() = AdScene.DOC_CONVERT.scene
    override val permissionKey get() = "geshizhuanhuan"
}
