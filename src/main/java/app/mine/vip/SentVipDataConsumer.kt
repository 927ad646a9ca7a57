/*
 * Sets vipFlag to true only when leftTimeInSecs is above zero; input that is not a SentVipData
 * throws on the cast.
 */
package app.mine.vip

import io.reactivex.functions.Consumer

import com.cf.scan.modules.tabmine.viewmodel.MineViewModel
import com.cf.scan.repo.cloud.bean.invite.response.SentVipData

class SentVipDataConsumer<T>(val viewModel: MineViewModel) : Consumer<T> {
    override fun accept(data: T) {
        val sentData = data as SentVipData
        viewModel.vipFlag.value = sentData.leftTimeInSecs > 0
    }
}
