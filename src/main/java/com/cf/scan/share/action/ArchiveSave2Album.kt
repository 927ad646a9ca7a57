/*
 * Saves a batch of files to the photo album after the user picks a quality in a dialog. perform
 * works out the batch size, builds the dialog and sets onQualityChanged. When that callback is
 * invoked with a quality value, it reports stats, shows a loading indicator and converts each file
 * on an IO thread, delivering results on the main thread. insertImageUri creates a MediaStore
 * image entry for one JPEG.
 */
package com.cf.scan.share.action

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.annotation.RequiresApi
import app.share.export.AlbumSaveFailure
import app.share.export.AlbumSaveSuccess
import app.share.export.FileShareAction
import app.share.export.ImageSaveMapper
import app.share.export.NonNullListMapper
import app.share.setting.SaveQualityDialogState
import app.share.setting.SaveQualityListener
import app.stats.FileExportEvent
import app.stats.SceneActionEvent
import app.util2.AppLog
import app.util2.DateFormatter
import com.cf.scan.common.ui.widget.dialog.CommonDialogBuilder
import app.file.FileUtils
import com.cf.scan.common.ui.widget.ActionType
import com.cf.scan.modules.appcorewraper.GCoreWrapper
import com.cf.scan.modules.file.data.ResponseFileInfo
import unnamed.DialogDismissClickListener
import com.cf.scan.share.helper.Save2AlbumChooserCreate2
import com.cmcm.notemaster.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref

/**
 * @desc 保存到相册
 */
class ArchiveSave2Album constructor(val shareType: Int) : FileShareAction() {

    override fun perform(context: Context, data: List<ResponseFileInfo>) {
        AppLog.logger.log("Save_to_Album", "file list size: ${data.size}")
        // An empty list returns before any dialog is built, so nothing is shown or reported.
        if (data.isEmpty()) {
            return
        }

        val saveQualityDialogState = SaveQualityDialogState(context)

        // Sizes are taken from the path that resolveEditedPath gives for each file and added to
        // maxValue in megabytes. For example, files of 1,048,576 and 3,145,728 bytes add 1.0 + 3.0
        // = 4.0.
        data.map {
            GCoreWrapper.Ins.featureHelper.resolveEditedPath(it)
        }.forEach {
            saveQualityDialogState.maxValue += FileUtils.FileHelper.getFileSize(it) * 1.0 / 1024 / 1024
        }
        // The normal option is labelled with 20% of the full size, so 4.0 MB gives 0.8 MB. Both
        // figures are formatted into the radio labels below.
        saveQualityDialogState.minValue = saveQualityDialogState.maxValue * 0.2

        val builder = CommonDialogBuilder(saveQualityDialogState.context)
        builder.setTitle("提示")
        val view = LayoutInflater.from(saveQualityDialogState.context).inflate(R.layout.share_action_save2album_chooser, null, false)
        val radioGroup = view.findViewById<RadioGroup>(R.id.save2album_group)
        // Radio selection changes go to SaveQualityListener, which holds the same dialog state as
        // the confirm and cancel buttons.
        radioGroup.setOnCheckedChangeListener(SaveQualityListener(saveQualityDialogState))
        val radioNormal = view.findViewById<RadioButton>(R.id.save2album_radio_normal)
        radioNormal.text = saveQualityDialogState.context.getString(R.string.share_action_save2album_normal, saveQualityDialogState.minValue)
        val radioVip = view.findViewById<RadioButton>(R.id.save2album_radio_vip)
        radioVip.text = saveQualityDialogState.context.getString(R.string.share_action_save2album_vip, saveQualityDialogState.maxValue)
        builder.customView = view

        // Cancel builds a DialogDismissClickListener over the shared state and fires it with a
        // null view.
        builder.addButton(saveQualityDialogState.context.resources.getString(R.string.common_cancel), ActionType.NEGATIVE) { DialogDismissClickListener(0, saveQualityDialogState).onClick(null) }
        builder.addButton(saveQualityDialogState.context.resources.getString(R.string.common_confirm), ActionType.POSITIVE, Save2AlbumChooserCreate2(saveQualityDialogState))
        // The dialog is stored on the state before it is shown, so the listeners that hold the
        // state can reach it.
        saveQualityDialogState.dialog = builder.create()

        // This is set before the dialog is shown. A quality of 50 is reported as variant 2 in both
        // stat events, and any other value as variant 1. fromArray emits the whole list as one
        // item, and flatMapIterable splits it into elements. ImageSaveMapper then converts each
        // element with the chosen quality on an IO thread. The success and failure handlers share
        // one IntRef counter that starts at 0, along with the total count.
        saveQualityDialogState.onQualityChanged = {
            if (it == 50) {
                SceneActionEvent.reportSceneAction(14, 2)
                FileExportEvent.reportFileExport(shareType.toByte(), 2, 0, 2)
            } else {
                SceneActionEvent.reportSceneAction(14, 1)
                FileExportEvent.reportFileExport(shareType.toByte(), 2, 0, 1)
            }
            showLoading(context, "正在保存...")

            val count = data.size
            // 成功计数在成功与失败回调之间共享
            val success = Ref.IntRef()
            success.element = 0
            Observable.fromArray(data).subscribeOn(Schedulers.io())
                .flatMapIterable(NonNullListMapper)
                .map(ImageSaveMapper(this, context, it))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AlbumSaveSuccess(this, success, count, context), AlbumSaveFailure(this, success, context))
        }
        // The safe call shows nothing if the builder returned null.
        saveQualityDialogState.dialog?.show()
    }

    /**
     * RELATIVE_PATH only exists from Android 10 (API 29), so callers must check the SDK level
     * before calling this.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun insertImageUri(context: Context): Uri? {
        val fileName = "IMG_${DateFormatter.now()}.jpg"
        // Files go into a Scan subfolder of the shared Pictures directory.
        val fileRelativeDir = "${Environment.DIRECTORY_PICTURES}/Scan"

        val contentValues = ContentValues().apply {
            put(MediaStore.Images.Media.RELATIVE_PATH, fileRelativeDir)
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            put(MediaStore.Images.Media.DATE_TAKEN, DateFormatter.now().toString())
            put(MediaStore.Images.Media.DATE_ADDED, DateFormatter.now().toString())
        }

        // This returns the new content Uri, or null if the resolver could not insert the row. Only
        // metadata is written here, not image bytes.
        return context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
    }

}
