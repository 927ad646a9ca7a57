/*
 * On success, posts User.instance to userLiveData and refreshes the account state; on failure, it
 * only logs the code and message under MineViewModel's class name.
 */
package app.mine.vip

import app.login3.UnbindCallback
import app.util2.AppLog
import com.cf.scan.modules.tabmine.viewmodel.MineViewModel
import com.cf.scan.user.User

class MineLoginCallback(val viewModel: MineViewModel) : UnbindCallback {
    override fun onSuccess() {
        viewModel.userLiveData.postValue(User.instance)
        viewModel.refreshAccountState()
    }

    override fun onFailure(errCode: Int, errMsg: String?) {
        AppLog.log(MineViewModel.CLASS_NAME, "errCode = $errCode errMsg = $errMsg", *emptyArray())
    }
}
