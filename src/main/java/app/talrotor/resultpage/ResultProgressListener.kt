/*
 * Translates conversion state callbacks into values on ResultViewModel.progress, which
 * ResultProgressObserver interprets. Status 3 posts 100. Statuses -3 and -2 post themselves after
 * storing errorCode in pageCount for the failure toast. Status -1 posts -1, and any other status
 * posts bean.progress.
 */
package app.talrotor.resultpage

import app.talrotor.selectfile.ConvertStateListener
import com.cf.scan.modules.talrotor.datamgr.bean.RecordBean
import com.cf.scan.modules.talrotor.resultpage.ResultViewModel

class ResultProgressListener(private val viewModel: ResultViewModel) : ConvertStateListener {
    override fun onStateChanged(convertState: Int, bean: RecordBean) {
        viewModel.outputPath = bean.downPath
        if (bean.status == 3) {
            viewModel.progress.postValue(100)
        } else if (bean.status == -3
            || bean.status == -2) {
            viewModel.pageCount = bean.errorCode
            viewModel.progress.postValue(bean.status)
        } else if (bean.status == -1) {
            viewModel.progress.postValue(-1)
        } else {
            viewModel.progress.postValue(bean.progress)
        }
    }

}
