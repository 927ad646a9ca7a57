/*
 * Error handler for a conversion request. It casts the value to Throwable and posts
 * RealConvertErrorAction, built from this consumer, to the main thread.
 */
package app.talrotor.selectfile

import app.util.ThreadUtils
import com.cf.scan.modules.talrotor.datamgr.RealConvertErrorAction
import com.cf.scan.modules.talrotor.datamgr.bean.FileItemBean
import io.reactivex.functions.Consumer

class ConvertErrorConsumer(val manager: ConvertTaskManager, val fileItem: FileItemBean) :
    Consumer<Any?> {
    override fun accept(o: Any?) {
        val throwable = o as Throwable
        ThreadUtils.runOnMainThread(RealConvertErrorAction(this))
    }
}
