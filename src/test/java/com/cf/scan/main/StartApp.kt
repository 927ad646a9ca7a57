/*
 * Follows the app's own start chain. From the launcher intent, it builds each activity, idles the
 * main looper, then builds whatever that activity started, until one starts nothing. The last
 * activity's visible texts are collected by walking its view tree, and its window is drawn into an
 * ARGB bitmap and written as PNG. A dialog that is still showing gets the same treatment in its
 * own file.
 */
package com.cf.scan.main

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import standin.cloud.CloudTestServer
import java.io.File

/**
 * The start command (see README): starts the app in Robolectric from the manifest's Application and launcher
 * activity, with the cloud stand-in server running, follows on to the screens the app itself opens, prints the screen's class and texts and saves a
 * PNG of its window as target/start.png. Not a test of its own: surefire runs it only when asked by name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        CloudTestServer.server // the app's cloud service: the stand-in, on this machine
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        // The loop ends at the first activity whose shadow recorded no started intent; that
        // activity is the one reported.
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(cls, intent).setup().get()
            // Three seconds of looper time let delayed navigation fire before the started intent
            // is read.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
            intent = shadowOf(activity).nextStartedActivity
        }
        val shown = activity!!
        println("Screen: " + shown.javaClass.name)
        println("Texts: " + texts(shown.window.decorView))
        val dialog = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing) println("Dialog texts: " + texts(dialog.window!!.decorView))
        save(shown.window.decorView, File("target/start.png"))
        if (dialog != null && dialog.isShowing) save(dialog.window!!.decorView, File("target/start-dialog.png"))
    }

    /**
     * Walks the view tree depth first. A view that is not VISIBLE prunes its whole subtree, and
     * blank TextView texts are dropped.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun save(view: View, file: File) {
        // Both sides are clamped to at least 1 because createBitmap rejects a zero size, which a
        // view that was never laid out reports.
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved " + file.absolutePath)
    }
}
