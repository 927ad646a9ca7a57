/*
 * Base for all share handlers. perform is the one method each handler must supply, and shareFiles
 * and execute forward to it. It also provides UI helpers: a blocking loading dialog held in
 * loadingView, a short toast and an intent resolvability check. On any instance, showLoading must
 * run before dismissLoading.
 */
package app.share.export

import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.cf.scan.common.ui.widget.dialog.AwesomeDialog
import com.cmcm.notemaster.R

/**
 * 分享动作父类
 */
abstract class ShareActionBase<T> {

    /**
     * Each showLoading call replaces this reference, so only the latest dialog can be dismissed.
     * Calling dismissLoading before any showLoading throws UninitializedPropertyAccessException.
     */
    lateinit var loadingView: AwesomeDialog

    fun dismissLoading() {
        loadingView.dismiss()
    }

    /**
     * 显示loading提示弹窗
     */
    fun showLoading(context: Context, tips: String? = null) {
        loadingView = AwesomeDialog.MessageBuilder(context)
                .apply {
                    contentText = tips ?: context.getString(R.string.common_processing)
                    // Neither the back key nor a touch outside closes the dialog, so only
                    // dismissLoading does.
                    cancelable = false
                    canceledOnTouchOutside = false
                }
                .build()
        loadingView.show()
    }


    /**
     * 显示toast消息提示
     */
    fun showToast(context: Context, tips: String) {
        Toast.makeText(context, tips, Toast.LENGTH_SHORT).show()
    }

    /**
     * 动作执行方法
     */
    abstract fun perform(context: Context, data: T)

    /**
     * Same as perform; the archive screen calls the action by this name.
     */
    fun shareFiles(context: Context, data: T) = perform(context, data)

    /**
     * Same as perform; the document screen calls the action by this name.
     */
    fun execute(context: Context, data: T) = perform(context, data)

    /**
     * 检测当前设备上能否使用给出的intent进行跳转
     */
    fun checkIntentResolvable(
            context: Context,
            intent: Intent,
            callback: (Boolean) -> Unit
    ) {
        // Both this query and resolveActivity must find a target. The callback runs synchronously
        // before the method returns.
        val list = context.packageManager.queryIntentActivities(intent, 0)
        val resolved = list.isNotEmpty()
        callback.invoke(intent.resolveActivity(context.packageManager) != null && resolved)
    }
}
