/*
 * Pairs an IWXAPI with a task id built from WXAuthTask_ plus DateFormatter.format().
 */
package app.wechat.auth

import app.util2.DateFormatter
import com.tencent.mm.opensdk.openapi.IWXAPI

class WXAuthTask(val api: IWXAPI) {
  val taskId = "$TASK_AUTH${DateFormatter.format()}"

  private companion object {
    private const val TASK_AUTH = "WXAuthTask_"
  }
}
