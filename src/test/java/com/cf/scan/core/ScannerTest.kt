package com.cf.scan.core

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Edge detection as the editor and the live preview call it (Scanner.getQuadrangle). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScannerTest {

    @Test
    fun aLightPageOnADarkGroundGivesItsFourCorners() {
        val bmp = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888)
        val c = Canvas(bmp)
        c.drawColor(Color.rgb(40, 35, 30))
        // a slightly tilted sheet: LT(200,100) RT(620,130) RB(600,520) LB(170,490)
        val page = Path().apply { moveTo(200f, 100f); lineTo(620f, 130f); lineTo(600f, 520f); lineTo(170f, 490f); close() }
        c.drawPath(page, Paint().apply { color = Color.rgb(235, 235, 230); isAntiAlias = true })
        c.drawRect(260f, 200f, 520f, 220f, Paint().apply { color = Color.BLACK })

        val q = Scanner.getQuadrangle(bmp)

        val tol = 12f
        assertEquals(200f, q.pointLT.x, tol); assertEquals(100f, q.pointLT.y, tol)
        assertEquals(620f, q.pointRT.x, tol); assertEquals(130f, q.pointRT.y, tol)
        assertEquals(170f, q.pointLB.x, tol); assertEquals(490f, q.pointLB.y, tol)
        assertEquals(600f, q.pointRB.x, tol); assertEquals(520f, q.pointRB.y, tol)
    }

    @Test
    fun aPlainFrameGivesNoQuadrangle() {
        val bmp = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)
        Canvas(bmp).drawColor(Color.rgb(120, 120, 120))
        assertFalse(Scanner.getQuadrangle(bmp).isOutOfBounds(400, 300))
    }
}
