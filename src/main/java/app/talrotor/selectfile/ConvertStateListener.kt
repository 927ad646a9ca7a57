/*
 * Callback that receives integer conversion states together with the affected RecordBean.
 */
package app.talrotor.selectfile

import com.cf.scan.modules.talrotor.datamgr.bean.RecordBean

interface ConvertStateListener {
    /**
     * 当前的转换状态
     */
    fun onStateChanged(state: Int, bean: RecordBean)
}
