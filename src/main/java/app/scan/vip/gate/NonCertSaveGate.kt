/*
 * Pairs its permission key with the NON_CER_SAVE scene, and VipGate fetches ad config when the
 * scene is non-empty.
 */
package app.scan.vip.gate

import com.cf.scan.modules.ad.AdScene

/**
 * 非证件扫描结果保存：权限 save_scanresult_notcard
 */
class NonCertSaveGate : VipGate() {
    override val scene get() = AdScene.NON_CER_SAVE.scene
    override val permissionKey get() = "save_scanresult_notcard"
}
