/*
 * Wraps one ToolType for a tool-list item and forwards taps to the parent ToolVM by posting that
 * ToolType on its event LiveData.
 */
package app.tool.item

import android.view.View
import com.cf.scan.common.ui.bindingadapter.command.ClickCommand
import com.cf.scan.common.ui.bindingadapter.command.ClickHandler
import app.login.observer.BaseViewModelHolder
import app.tool.model.ToolType
import com.cf.scan.modules.tabtool.vm.ToolVM

class ToolItemViewModel(
    val data: ToolType,
    val parentVM: ToolVM
) : BaseViewModelHolder<ToolVM>(parentVM) {

    val clickHandler = ClickCommand(object : ClickHandler<View?> {
        override fun onClick(data: View?) {
            // The qualifier is needed because the click parameter named data shadows the property.
            parentVM.event.postValue(this@ToolItemViewModel.data)
        }
    })

}
