package app.scan.vip.gate

import android.app.Activity
import app.cloud.invite.CloudApiProvider
import app.cloud.invite.CloudRequests
import com.cf.scan.common.ui.widget.dialog.AwesomeDialog
import com.cf.scan.modules.vippermission.ShowDialogCallback
import com.cf.scan.repo.cloud.CloudExecutor
import com.cf.scan.repo.cloud.bean.adcfg.AdCfgReq
import com.cf.scan.repo.cloud.bean.adcfg.AdCfgResp
import com.cf.scan.repo.cloud.bean.config.request.GetPermissionRequestBean
import com.cf.scan.repo.cloud.bean.config.response.GetPermissionResponseBean
import com.cf.scan.repo.cloud.bean.config.response.PermissionResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * VIP/广告权限门（gate）基类
 *
 * 每个 Gate 都通过 { scene , permissionKey } 声明其广告场景和所消费的权限。
 *
 * [showDialog] 查询权限状态，有广告场景时同时拉取广告配置，结果交给对话框回调处理
 *
 * [deducePermission] 直接扣减 permissionKey 的剩余次数（无对话框）
 */
abstract class VipGate {
    /**
     * An empty string means no ad scene, and showDialog then queries only the permission.
     */
    abstract val scene: String
    /**
     * Sent to the server both when querying the permission and when deducting from it.
     */
    abstract val permissionKey: String



    /**
     * 扣减已声明权限的剩余次数
     */
    fun deducePermission() {
        // Deducts one use without a dialog; no result is handled.
        deducePermissionCount(permissionKey)
    }

    /**
     * 查询权限状态并交给对话框回调处理
     * @param activity 对话框所在的 Activity
     * @param show 是否立即显示对话框
     * @param toNext 继续执行功能的回调
     */
    fun showDialog(activity: Activity,show: Boolean = true,toNext: () -> Unit) {
        query(activity, show) { _, _ -> toNext() }
    }

    /**
     * Same check as [showDialog], handing the permission response on to [toNext]; call
     * [complete] once the feature has been used.
     */
    fun checkPermission(activity: Activity, show: Boolean = true, toNext: (PermissionResponse, String?) -> Unit) {
        query(activity, show) { response, extra -> if (response != null) toNext(response, extra?.toString()) }
    }

    /** Deducts one use after the feature ran (same as [deducePermission]). */
    fun complete() = deducePermission()

    private fun query(activity: Activity, show: Boolean, next: (PermissionResponse?, Int?) -> Unit) {
        // The dialog is built even when show is false, so the callback always has one to work
        // with.
        val dialog = AwesomeDialog.MessageBuilder(activity).build()
        if (show) dialog.show()
        val key = permissionKey
        //是否配置广告场景名
        val scene = scene

        //查询当前功能权限，并根据权限进行提醒弹窗处理
        // 共用权限状态 Callback
        val callback = ShowDialogCallback(this, dialog, activity, next)
        // With no ad scene only the permission query runs, and a failure reaches the callback as
        // null.
        if (scene.isEmpty()) {
            CloudRequests.fetchPermission(GetPermissionRequestBean(key))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PermissionCallbackConsumer(callback), PermissionFailureConsumer(callback))
        } else {
            val fetchPermission: Observable<GetPermissionResponseBean> =
                CloudRequests.fetchPermission(GetPermissionRequestBean(key))

            val adReqBean = AdCfgReq().apply {
                this.scene = scene
            }
            // The ad-config query runs on the cloud executor.
            val fetchAdCfg: Observable<AdCfgResp> = CloudApiProvider
                .createApi(adReqBean).queryAdCfg(adReqBean)
                .subscribeOn(Schedulers.from(CloudExecutor.getExecutor()))

            // combineLatest emits only after both requests have emitted, with the ad config merged
            // into the permission response. An error in either request reaches the callback
            // through PermissionFailureConsumer.
            Observable.combineLatest(fetchPermission, fetchAdCfg, PermissionAdCfgMerger)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PermissionResultConsumer(callback), PermissionFailureConsumer(callback))
        }
    }

    companion object {
        /** Static form of [checkPermission] for [gate]. */
        fun checkPermission(gate: VipGate, activity: Activity, toNext: (PermissionResponse, String?) -> Unit) =
            gate.checkPermission(activity, true, toNext)
    }
}
