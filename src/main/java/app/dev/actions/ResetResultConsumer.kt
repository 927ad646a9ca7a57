package app.dev.actions

import app.util2.ToastUtils
import com.cf.scan.repo.cloud.bean.ResponseBaseBean
import com.cf.scan.user.User
import io.reactivex.functions.Consumer

/**
 * Reads the respCommon field of a ResponseBaseBean. A ret of 0 counts as success, so it notifies
 * User observers with false and shows the success toast. A missing respCommon or any other ret
 * shows the failure toast.
 */
object ResetResultConsumer : Consumer<Any?> {
    override fun accept(o: Any?) {
        val respCommon = (o as ResponseBaseBean).respCommon
        if ((respCommon != null) && (respCommon.ret == 0)) {
            User.instance.notifyObservers(false)
            ToastUtils.showToast("重置成功,杀进程重启App生效")
        } else {
            ToastUtils.showToast("重置失败")
        }
    }
}
