/*
 * Moves an IdCardGuide to its second guide screen when clicked.
 */
package app.camera.takepicture.idcard

import android.view.View

class IdCardClickListener(private val guide: IdCardGuide) : View.OnClickListener {

    override fun onClick(v: View) {
        guide.showStep2()
    }
}
