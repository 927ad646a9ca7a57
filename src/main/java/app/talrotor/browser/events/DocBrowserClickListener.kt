/*
 * Every click on the attached view calls DocBrowserActivity.goBack with the activity passed in at
 * construction.
 */
package app.talrotor.browser.events

import android.view.View
import com.cf.scan.modules.talrotor.docbrowser.DocBrowserActivity

/**
 * 文档浏览点击事件监听
 */
class DocBrowserClickListener(private val activity: DocBrowserActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        DocBrowserActivity.goBack(activity)
    }
}
