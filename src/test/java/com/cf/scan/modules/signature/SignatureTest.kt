package com.cf.scan.modules.signature

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import com.cmcm.notemaster.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The signature screen, started as the PDF editor starts it after a signature photo. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignatureTest {

    @Test
    fun theSignatureComesBackToItsCallerCropped() {
        val bmp = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)
        val c = Canvas(bmp)
        c.drawColor(Color.WHITE)
        c.drawRect(150f, 190f, 250f, 210f, Paint().apply { color = Color.BLACK })
        val file = File(RuntimeEnvironment.getApplication().filesDir, "signature-photo.jpg")
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.JPEG, 95, it) }

        var returned: Bitmap? = null
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        SignatureActivity.resultCallback = { returned = it }
        val intent = Intent(caller, SignatureActivity::class.java).also { it.putExtra("extra_ori_pic_path", file.path) }
        val act = Robolectric.buildActivity(SignatureActivity::class.java, intent).setup().get()
        act.findViewById<android.view.View>(R.id.signature_confirm).performClick()
        val end = System.currentTimeMillis() + 5000
        while (returned == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertNotNull(returned)
        val out = returned!!
        assertTrue(act.isFinishing)
        // the default frame: half the picture wide, a quarter high, centred
        assertTrue("cropped: ${out.width}x${out.height}", out.width < 400 && out.height < 400)
        assertEquals(2f, out.width.toFloat() / out.height, 0.2f)
    }
}
