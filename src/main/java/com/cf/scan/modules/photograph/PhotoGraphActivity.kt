/*
 * Opens the camera capture screen. The companion's startTakePicture checks for a camera and asks
 * for camera permission, then write-storage permission, one inside the other. It then records the
 * chosen source, mode and get type through GCoreWrapper's exportHelper and launches this activity
 * with an intent from createIntent. onCreate reads the mode, archive id and source back from that
 * intent, keeping the mode in a PicViewModel scoped to this activity. It then shows a
 * CameraFragment and subscribes a PhotoGraphObserver to the "enter_img_processing" channel. On
 * screens that are not tall, it also lets content draw behind a transparent status bar.
 */
package com.cf.scan.modules.photograph

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProviders
import com.cf.scan.common.Mode
import com.cf.scan.common.ui.BaseActivity
import com.cf.scan.databinding.PhotographActivityBinding
import com.cf.scan.modules.appcorewraper.GCoreWrapper
import com.cf.scan.modules.camerascan.CameraFragment
import com.cf.scan.permission.PermissionEntrance
import com.cmcm.notemaster.R
import app.event.LiveDataBus as ConfigFileHelper
import app.camera.util.CameraController
import app.photograph.observer.PhotoGraphObserver
import app.stats.UseProcessEvent
import app.util2.ToastUtils
import app.util.ScreenUtils

class PhotoGraphActivity:BaseActivity(){




    lateinit var viewBinding: PhotographActivityBinding

    companion object{

        /**
         * Extra keys written by createIntent and read back in onCreate, so each pair must stay
         * identical on both sides.
         */
        private const val ACTION_PICTURE_MODE = "action_picture_mode"
        private const val ACTION_PICTURE_FROM = "action_pic_from"
        private const val ACTION_ARCHIVE = "action_archive"
        private const val TYPE_TAG = "type_tag"

        fun createIntent(
                activity: Activity,
                pictureMode: Mode.PictureMode,
                pictureFrom: Mode.PictureFrom,
                archiveId: String
        ): Intent {
            val intent = Intent(activity, PhotoGraphActivity::class.java)
            // 1 is the only type written here, and onCreate also falls back to 1, so the camera
            // fragment is shown even when this extra is absent.
            intent.putExtra(TYPE_TAG, 1)
            intent.putExtra(ACTION_PICTURE_MODE, pictureMode)
            intent.putExtra(ACTION_PICTURE_FROM, pictureFrom)
            intent.putExtra(ACTION_ARCHIVE, archiveId)
            return intent
        }


        /**
         * With every default, this starts a camera file scan from the home tab with no archive;
         * requestId -1 means a plain launch with no result expected.
         */
        fun startTakePicture(
                activity: Activity,
                pictureMode: Mode.PictureMode = Mode.PictureMode.FILE_SCAN,
                pictureFrom: Mode.PictureFrom = Mode.PictureFrom.HOME_TAB,
                pictureGetType: Mode.PictureGetType = Mode.PictureGetType.CAMERA,
                archiveId: String = "",
                requestId: Int = -1
        ) {

            // The camera feature lookup is cached after the first check
            val hasCamera = CameraController.hasCameraFeature
                    ?: activity.packageManager.hasSystemFeature("android.hardware.camera").also {
                        CameraController.hasCameraFeature = it
                    }
            if (!hasCamera) {
                ToastUtils.showToast(R.string.common_device_no_support_camera)
                return
            }

            // The storage request is made inside the camera request's callback, and the launch
            // inside the storage one, so the screen opens only after both callbacks have run.
            PermissionEntrance.requestCameraPermission(
                    activity
            ) {
                PermissionEntrance.requestWriteStoragePermission(
                        activity
                ) {
                    // With -1 the activity starts with startActivity and nothing returns; any
                    // other value is passed to startActivityForResult as the request code.
                    if (requestId == -1) {
                        GCoreWrapper.instance.exportHelper.changeSettings(pictureFrom, pictureMode, pictureGetType)
                        activity.startActivity(
                                createIntent(
                                        activity,
                                        pictureMode,
                                        pictureFrom,
                                        archiveId
                                )
                        )
                    } else {

                        GCoreWrapper.instance.exportHelper.changeSettings(pictureFrom, pictureMode, pictureGetType)

                        activity.startActivityForResult(
                                createIntent(activity, pictureMode, pictureFrom, archiveId),
                                requestId
                        )
                    }
                }
            }
        }
    }

    /**
     * Stays empty unless the launching intent carries an archive id.
     */
    var archiveId: String = ""
    var cameraFragment: CameraFragment? = null

    private var pictureFrom: Mode.PictureFrom = Mode.PictureFrom.HOME_TAB

    override fun isLightStatusBar(): Boolean {
        return ScreenUtils.isTallScreen()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        UseProcessEvent.reportUseProcess(1, 2)
    }

    override fun getWhiteColor(): Int {
        return resources.getColor(R.color.color_000000)
    }

    lateinit var picViewModel: PicViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is tied to this activity and survives configuration changes, so
        // pictureMode keeps its value across recreation.
        picViewModel = ViewModelProviders.of(this).get(PicViewModel::class.java)


        (intent.getSerializableExtra(ACTION_PICTURE_MODE))?.let {
            // If the mode, archive or source extra is missing, the matching default stays in
            // place.
            picViewModel.pictureMode = it as Mode.PictureMode
        }

        intent.getStringExtra(ACTION_ARCHIVE)?.let {
            archiveId = it
        }

        (intent.getSerializableExtra(ACTION_PICTURE_FROM))?.let {
            pictureFrom = it as Mode.PictureFrom
        }

        viewBinding = PhotographActivityBinding.inflate(LayoutInflater.from(this))
        window.navigationBarColor = ContextCompat.getColor(this, R.color.color_000000)
        setContentView(viewBinding.root)

        // Only type 1 adds the camera fragment; any other value leaves the container empty.
        val type = intent.getIntExtra(TYPE_TAG, 1)
        if (type == 1) {

            val fBeginTransaction = supportFragmentManager.beginTransaction()
            if (cameraFragment == null) {
                cameraFragment = CameraFragment()
            }
            // replace drops whatever fragment the container already holds before adding the camera
            // fragment.
            fBeginTransaction.replace(R.id.photograph_frag_container, cameraFragment!!)
            fBeginTransaction.commit()
        }
        // The observer is registered with this activity as lifecycle owner, so it follows the
        // activity's lifecycle.
        ConfigFileHelper.get("enter_img_processing", String::class.java).observe(
                this,PhotoGraphObserver(this)
        )

        // Tall screens skip this block; other screens clear the translucent status flag, set a
        // transparent status bar and use a fullscreen, stable layout, so content extends under the
        // status bar.
        if(!ScreenUtils.isTallScreen()){
            window.run {
                addFlags(0x80000000.toInt())
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                statusBarColor = Color.TRANSPARENT
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                // The first child of the content frame is viewBinding.root, set above by
                // setContentView.
                val mContentView = findViewById<View>(Window.ID_ANDROID_CONTENT) as ViewGroup
                val childView = mContentView.getChildAt(0)
                // Turning off fitsSystemWindows stops the root from padding itself for the system
                // bars. requestApplyInsets then dispatches the insets again under the new setting.
                // Both SDK branches set the same flag.
                if (childView != null) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        ViewCompat.setFitsSystemWindows(childView, false)
                    } else {
                        childView.fitsSystemWindows = false
                    }
                    ViewCompat.requestApplyInsets(childView)
                }
            }
        }
    }
}
