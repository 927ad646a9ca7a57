/*
 * Base class that keeps a replaceable view model of type VM for subclasses.
 */
package app.login.observer

import com.cf.scan.common.ui.basebinding.BaseViewModel

open class BaseViewModelHolder<VM : BaseViewModel>(var viewModel: VM)
