/*
 * Lets the user edit a PDF setting and hands the edited copy back to the caller; the setting
 * covers the password, page-number position, page size and direction, and page edge. onCreate
 * reads the incoming setting, snapshots it as a baseline and wires the menu rows to listener
 * objects. Each row leads to a chooser that writes into the working setting and calls
 * updateSettingViews, so the rows always mirror it. On back, handleBackPressed compares the
 * working setting with the baseline to choose between cancelling, asking for confirmation, or
 * returning RESULT_OK with the setting. The companion wraps the instance methods as @JvmStatic
 * functions.
 */
package com.cf.scan.modules.pdf.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.widget.RadioButton
import android.widget.RadioGroup
import app.util2.AppLog
import app.util2.ToastUtils
import com.cf.scan.common.ui.widget.bottomsheet.BottomSheetBuilder as BottomSheetDialogBuilder
import com.cf.scan.common.ui.widget.dialog.CommonDialogBuilder
import app.pdf.dialog.ActionListener
import app.pdf.dialog.PdfActionPresenter
import app.pdf.dialog.PdfBottomDialog
import com.cf.scan.modules.pdf.edit.dialog.PdfPasswordCancelAction
import com.cf.scan.modules.pdf.edit.dialog.PdfPasswordCloseAction
import com.cf.scan.modules.pdf.edit.dialog.PdfPasswordInputHandler
import app.pdf.settings.option.GravityCheckedListener
import app.pdf.settings.option.GravityOptionHolder
import app.pdf.settings.option.PageOptionDismissListener
import app.pdf.settings.option.PageOptionHolder
import app.pdf.settings.option.SettingsClickListener
import com.cf.scan.common.ui.BaseActivity
import com.cf.scan.common.ui.widget.ActionType
import com.cf.scan.common.ui.widget.bottomsheet.AwesomeBSDialog
import com.cf.scan.databinding.PdfSettingsActivityBinding
import com.cf.scan.modules.pdf.core.PdfPage
import com.cf.scan.modules.pdf.core.PdfPageDirection
import com.cf.scan.modules.pdf.core.PdfPageNumGravity
import com.cf.scan.modules.pdf.core.PdfSetting
import com.cmcm.notemaster.R
import unnamed.PageAdjustCheckListener
import unnamed.PdfSettingsClickListener

internal class PdfSettingsActivity : BaseActivity() {
    private lateinit var binding: PdfSettingsActivityBinding
    /**
     * Working setting. The choosers and the edge switch mutate it in place, and it is the object
     * returned in the result intent.
     */
    private lateinit var setting: PdfSetting
    /**
     * Baseline that handleBackPressed compares against. It must be a separate copy, because a
     * shared reference would always compare equal and every change would be reported as cancelled.
     */
    private lateinit var originSetting: PdfSetting

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PdfSettingsActivityBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // A null intent or a missing extra falls back to a default PdfSetting, so the screen
        // always has something to edit.
        setting = intent?.getParcelableExtra(EXTRA_SETTING) ?: PdfSetting()
        originSetting = setting.copy()
        with(binding.titleBar) {
            setTitle(getString(R.string.pdf_settings))
            setBackButton(onClickListener = SettingsClickListener(this@PdfSettingsActivity))
        }
        with(binding) {
            menuPdfPassword.setOnClickListener(
                PdfSettingsClickListener(MENU_PASSWORD, this@PdfSettingsActivity)
            )
            menuPdfPageIndex.setOnClickListener(
                PdfSettingsClickListener(MENU_PAGE_INDEX, this@PdfSettingsActivity)
            )
            menuPdfPageType.setOnClickListener(
                PdfSettingsClickListener(MENU_PAGE_ADJUST, this@PdfSettingsActivity)
            )
            // The switch already shows its own state, so only the setting is updated here and
            // updateSettingViews is not called.
            menuPdfEdge.setSwitchChangeListener {
                AppLog.d(TAG, "pdf page edge: $it")
                setting.showEdge = it
            }
            // Runs after all listeners are attached and paints the rows from the setting read in
            // onCreate.
            updateSettingViews()
        }
    }

    fun updateSettingViews() {
        // The row only shows whether a password exists: blank for an empty string, a fixed label
        // otherwise, never the password text.
        binding.menuPdfPassword.setValue(if (setting.encryptPwd.isEmpty()) "" else getString(R.string.pdf_settings_password_set))
        binding.menuPdfPageIndex.setValue(setting.pageNumGravity.title)
        binding.menuPdfPageType.setValue(setting.pageDirection.title)
        // The page-type row carries two values: direction as its value and page size as its
        // subtitle.
        binding.menuPdfPageType.setSubTitle(setting.page.title)
        binding.menuPdfEdge.setSwitchState(setting.showEdge)
    }

    /**
     * With a non-empty previous password, an action sheet offers change or delete; with null or
     * empty, the entry dialog opens directly. In the listener, setTitle receives the entered
     * password and stores it, and setIconRes receives the chosen action.
     */
    fun showPasswordDialog(previous: String? = setting.encryptPwd) {
        val listener = object : ActionListener {
            override fun setTitle(title: String) {
                setting.encryptPwd = title
                updateSettingViews()
                ToastUtils.showToast(getString(R.string.pdf_add_pwd_tip))
            }

            // 0 opens the input dialog again, any other value removes the password
            override fun setIconRes(iconRes: Int) {
                if (iconRes == 0) {
                    // Passing null forces the entry branch even though a password is set, so
                    // choosing "change" goes straight to typing a new one.
                    showPasswordDialog(null)
                } else {
                    setting.encryptPwd = ""
                    updateSettingViews()
                }
            }
        }
        val presenter = PdfActionPresenter(context = this, listener = listener)
        presenter.run {
            (if (previous.isNullOrEmpty()) {
                AwesomeBSDialog.InputBuilder(context).run {
                    setTitle(context.getString(R.string.pdf_set_pwd_title))
                    hint = context.getString(R.string.pdf_set_pwd)
                    // The two flags are OR-ed to request masked text input.
                    inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    callback = PdfPasswordInputHandler(presenter)
                    showCheckBox = true
                    addAction(
                        text = context.getString(R.string.action_positive),
                        type = ActionType.POSITIVE,
                        onClickListener = PdfPasswordCloseAction
                    )
                    addAction(
                        text = context.getString(R.string.action_negative),
                        type = ActionType.NEGATIVE,
                        onClickListener = PdfPasswordCancelAction
                    )
                    build()
                }
            } else {
                PdfBottomDialog(context = context, listener = listener)
                    .show(
                        PdfBottomDialog.PdfBottomData(
                            title = context.getString(R.string.pdf_encryption),
                            txtAction1Text = context.getString(R.string.pdf_change_pwd),
                            ivAction1Res = R.drawable.pdf_modification_sign,
                            txtAction2Text = context.getString(R.string.pdf_delete_pwd),
                            ivAction2Res = R.drawable.tabfile_delete
                        )
                    )
            }).show()
        }
    }

    /**
     * PageOptionHolder keeps the pending page and direction, starting from the current setting,
     * while the user picks. The two radio groups report to it through PageAdjustCheckListener,
     * tagged 0 for size and 1 for direction.
     */
    fun showPdfPageAdjustChooser() {
        PageOptionHolder(context = this@PdfSettingsActivity).run {
            this.page = setting.page
            this.direction = setting.pageDirection
            dialog = BottomSheetDialogBuilder(context)
                .setTitle(context.getString(R.string.pdf_settings_menu_page_type))
                .setContentView(LayoutInflater.from(context).inflate(R.layout.pdf_settings_page_adjust_chooser, null, false).apply {
                    findViewById<RadioGroup>(R.id.page_size_group).apply {
                        // One button is created per PdfPage constant, given its ordinal and title.
                        // Only the constant equal to the holder's page starts checked.
                        PdfPage.values().forEach { page ->
                            addView(createRadioButton(page.ordinal, page.title, page == this@run.page))
                        }
                        setOnCheckedChangeListener(PageAdjustCheckListener(0, this@run))
                    }
                    findViewById<RadioGroup>(R.id.page_direction_group).apply {
                        PdfPageDirection.values().forEach { direction ->
                            addView(createRadioButton(direction.ordinal, direction.title, direction == this@run.direction))
                        }
                        setOnCheckedChangeListener(PageAdjustCheckListener(1, this@run))
                    }
                })
                .setDragHandleVisible(true)
                .build()
            // The dismiss listener receives the holder, which carries the optionInvoker assigned
            // just below.
            dialog.setOnDismissListener(PageOptionDismissListener(this))
            // Assigned before dialog.show(), so it is in place before the user can touch the
            // dialog. It copies both values into the setting and refreshes the rows.
            optionInvoker = { pdfPage: PdfPage, pdfPageDirection: PdfPageDirection ->
                AppLog.d(TAG, "pdf page: $pdfPage, direction: $pdfPageDirection")
                setting.page = pdfPage
                setting.pageDirection = pdfPageDirection
                updateSettingViews()
            }
            dialog.show()
        }
    }

    /**
     * Same holder-and-callback pattern as the page chooser, but with four fixed buttons from the
     * layout, one per PdfPageNumGravity constant.
     */
    fun showPdfPageIndexChooser() {
        GravityOptionHolder(context = this@PdfSettingsActivity).run {
            gravity = setting.pageNumGravity
            dialog = BottomSheetDialogBuilder(context)
                .setTitle(context.getString(R.string.pdf_settings_menu_page_index))
                .setContentView(
                    LayoutInflater.from(context)
                        .inflate(R.layout.pdf_settings_page_index_chooser, null, false)
                        .apply {
                            findViewById<RadioButton>(R.id.gravity_none).text = PdfPageNumGravity.NONE.title
                            findViewById<RadioButton>(R.id.gravity_left).text = PdfPageNumGravity.LEFT.title
                            findViewById<RadioButton>(R.id.gravity_center).text = PdfPageNumGravity.CENTER.title
                            findViewById<RadioButton>(R.id.gravity_right).text = PdfPageNumGravity.RIGHT.title
                            findViewById<RadioGroup>(R.id.page_index_gravity_group).apply {
                                // Checks the button matching the current gravity, for example
                                // CENTER checks gravity_center.
                                when(this@run.gravity) {
                                    PdfPageNumGravity.NONE -> check(R.id.gravity_none)
                                    PdfPageNumGravity.LEFT -> check(R.id.gravity_left)
                                    PdfPageNumGravity.CENTER -> check(R.id.gravity_center)
                                    PdfPageNumGravity.RIGHT -> check(R.id.gravity_right)
                                }
                                // Attached after check(), so the initial selection is not reported
                                // back as a user choice.
                                setOnCheckedChangeListener(GravityCheckedListener(holder = this@run))
                            }

                        }
                ).build()
            optionInvoker = { pdfPageNumGravity: PdfPageNumGravity ->
                AppLog.d(TAG, "pdf page index gravity: $pdfPageNumGravity")
                setting.pageNumGravity = pdfPageNumGravity
                updateSettingViews()
            }
            dialog.show()
        }
    }

    override fun onBackPressed() {
        handleBackPressed()
    }

    fun handleBackPressed() {
        // Shared by the confirm button and the direct path. It returns the edited setting under
        // EXTRA_SETTING and closes.
        val deliverResultFinish = {
            setResult(
                Activity.RESULT_OK,
                Intent().apply {
                    putExtra(EXTRA_SETTING, setting)
                }
            )
            finish()
        }
        // All five edited fields must match the baseline. Turning the edge switch on and then off
        // again leaves showEdge equal, so the screen cancels with no result data.
        if ((originSetting.showEdge == setting.showEdge) &&
            (originSetting.page == setting.page) &&
            (originSetting.pageDirection == setting.pageDirection) &&
            (originSetting.pageNumGravity == setting.pageNumGravity) &&
            (originSetting.encryptPwd == setting.encryptPwd)
        ) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        } else if (originSetting.hasSignature || originSetting.hasWatermarkText) {
            // Changed settings on a document with extra content need confirmation
            CommonDialogBuilder(activity = this).run {
                setTitle(R.string.common_tip)
                message = getString(R.string.pdf_settings_changed_warning)
                // Discards the edits: the caller gets RESULT_CANCELED and the setting is not
                // returned.
                addAction(
                    text = getString(R.string.pdf_settings_give_up),
                    type = ActionType.NEGATIVE,
                    onClickListener = {
                        it.dismiss()
                        setResult(Activity.RESULT_CANCELED)
                        finish()
                    }
                )
                // Keeps the edits despite the warning and returns them like the direct path.
                addAction(
                    text = getString(R.string.common_confirm),
                    type = ActionType.POSITIVE,
                    onClickListener = {
                        it.dismiss()
                        deliverResultFinish.invoke()
                    }
                )
                build()
            }.show()
        } else {
            // The baseline has no signature or watermark text, so changes are returned without a
            // prompt.
            deliverResultFinish.invoke()
        }
    }

    companion object {
        /**
         * Passed to PdfSettingsClickListener so one listener class can tell the three menu rows
         * apart.
         */
        private const val MENU_PASSWORD = 0
        private const val MENU_PAGE_INDEX = 1
        private const val MENU_PAGE_ADJUST = 2

        /**
         * Used both to read the incoming setting and to return the edited one, so the caller reads
         * its result under the key it sent.
         */
        const val EXTRA_SETTING = "previous_setting"

        private const val TAG = "PdfSettingsActivity"

        /**
         * Static entry points that forward to the instance method on the given activity.
         */
        @JvmStatic
        fun showPdfPageAdjustChooser(activity: PdfSettingsActivity) = activity.showPdfPageAdjustChooser()

        @JvmStatic
        fun showPdfPageIndexChooser(activity: PdfSettingsActivity) = activity.showPdfPageIndexChooser()

        /**
         * Bridge for Java callers of showPasswordDialog's default argument: bit 1 of [defaults]
         * set means "use the current password" (the default) instead of [previous].
         */
        @JvmStatic
        fun showPasswordDialog(activity: PdfSettingsActivity, previous: String?, defaults: Int) =
            if (defaults and 1 != 0) activity.showPasswordDialog() else activity.showPasswordDialog(previous)

        /**
         * Same forwarding as onBackPressed, reachable without an instance call.
         */
        @JvmStatic
        fun handleBackPressed(activity: PdfSettingsActivity) = activity.handleBackPressed()

    }
}
