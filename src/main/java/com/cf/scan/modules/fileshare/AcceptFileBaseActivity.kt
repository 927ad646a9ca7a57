/*
 * Receives files that other apps share with or open in this app, turns their URIs into file paths,
 * and hands them to MainActivity along with the name of a target screen that the subclass chooses.
 * onCreate sets up a translucent status bar and then asks for write-storage permission, and
 * handleIncomingIntent runs from one of that request's callbacks. handleIncomingIntent reads the
 * URIs from a SEND, SEND_MULTIPLE or VIEW intent and resolves each one through resolveFilePath. It
 * then either shows an error toast and finishes, or builds the MainActivity intent. Subclasses
 * fill in that intent in prepareTargetIntent and must call complete for it to be started.
 */
package com.cf.scan.modules.fileshare

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.ViewCompat
import app.scan.uripath.UriPathResolver
import app.util2.ToastUtils
import com.cf.scan.common.FileType
import com.cf.scan.main.MainActivity
import com.cf.scan.modules.talrotor.TalroTorHelper
import com.cf.scan.modules.talrotor.datamgr.bean.FileItemBean
import com.cf.scan.permission.PermissionEntrance
import com.cmcm.notemaster.R
import app.common.tools.text.TextBuilder

abstract class AcceptFileBaseActivity : Activity() {
    /**
     * Set only while reading a SEND_MULTIPLE intent, when a resolved path is neither an image nor
     * a PDF; it decides which error toast appears if no path survives.
     */
    private var hasUnsupportedFile = false
    /**
     * Subclasses add their extras to targetIntent in place and then call complete. The base class
     * starts its own mainIntent and ignores the argument given to complete, so a different Intent
     * passed there is not used. pathList always has at least one entry when this runs.
     */
    abstract fun prepareTargetIntent(
        targetIntent: Intent,
        pathList: ArrayList<String>,
        complete: (Intent) -> Unit
    )

    /**
     * Stored as a fully qualified class name under "target_activity" in the MainActivity intent.
     */
    abstract fun getTargetActivityName(): String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // draw behind a translucent status bar
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // Clearing systemUiVisibility and turning off fitsSystemWindows on the first content child
        // lets the layout extend under the translucent status bar; requestApplyInsets asks for
        // insets to be dispatched again with the new setting.
        val window_View = window.decorView
        window_View.systemUiVisibility = 0
        val window_contentView = window.findViewById<ViewGroup>(android.R.id.content)!!
        val rootview: View? = window_contentView.getChildAt(0)
        if (rootview != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                ViewCompat.setFitsSystemWindows(rootview, false)
            } else {
                rootview.fitsSystemWindows = false
            }
            ViewCompat.requestApplyInsets(rootview)
        }
        // Files are read only after this permission request: one callback finishes the activity
        // and the other runs handleIncomingIntent.
        PermissionEntrance.requestWriteStoragePermission(this, {
            finish()
        }, {
            handleIncomingIntent(this)
        })
    }

    /**
     * Returns a path only when UriPathResolver yields a non-empty string that also passes
     * TextBuilder.isValid; otherwise it returns null, and callers drop that URI.
     */
    protected fun resolveFilePath(uri: Uri): String? {
        val filePath: String? = UriPathResolver.getPathFromUri(this, uri)
        if (filePath.isNullOrEmpty()) {
            return null
        }
        return if (TextBuilder.isValid(filePath)) {
            filePath
        } else {
            null
        }
    }

    companion object {
        fun handleIncomingIntent(target: AcceptFileBaseActivity) {
            val intent = target.intent
            val action = intent.action
            val pathList = ArrayList<String>()
            if (Intent.ACTION_SEND == action) {
                val uri = target.intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM) ?: return
                val path = target.resolveFilePath(uri)
                if (path != null) {
                    pathList.add(path)
                }
            } else if (Intent.ACTION_SEND_MULTIPLE == action) {
                val uris = target.intent
                    .getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)
                if (uris != null) {
                    for (uri in uris) {
                        val path = target.resolveFilePath(uri)
                        if (path != null) {
                            // Only SEND_MULTIPLE filters by suffix. For example, three URIs
                            // resolving to an image, a file that TalroTorHelper reports as neither
                            // image nor PDF, and a PDF give two paths and set hasUnsupportedFile,
                            // but the launch still goes ahead because the list is not empty.
                            if (!TalroTorHelper.isImage(FileItemBean(path, FileType.FILE).fileSuffix)
                                && !TalroTorHelper.isPdf(FileItemBean(path, FileType.FILE).fileSuffix)
                            ) {
                                target.hasUnsupportedFile = true
                                continue
                            }
                            pathList.add(path)
                        }
                    }
                }
            } else if (Intent.ACTION_VIEW == action) {
                val uri = target.intent.data
                if (uri != null) {
                    val path = target.resolveFilePath(uri)
                    if (path != null) {
                        pathList.add(path)
                    }
                }
            }
            // When nothing is usable, the multiple-file message appears only if some file was
            // skipped for its type; a failed resolution alone gives the generic message.
            if (pathList.isEmpty()) {
                if (target.hasUnsupportedFile) {
                    ToastUtils.showToast(target.getString(R.string.file_share_multiple_error))
                } else {
                    ToastUtils.showToast(target.getString(R.string.file_share_error))
                }
                target.finish()
            } else {
                val mainIntent = Intent(target, MainActivity::class.java)
                mainIntent.putExtra(
                    "target_activity",
                    target.getTargetActivityName()
                )
                mainIntent.putExtra(
                    "file_from",
                    2
                )
                // The callback starts mainIntent and finishes this activity, so a subclass that
                // never calls complete leaves this activity open unless it finishes itself.
                target.prepareTargetIntent(mainIntent, pathList) {
                    target.startActivity(mainIntent)
                    target.finish()
                }
            }
        }
    }

}
