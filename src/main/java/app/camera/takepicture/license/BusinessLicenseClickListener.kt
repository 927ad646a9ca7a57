/*
 * Moves a BusinessLicenseGuide to its second guide screen when clicked.
 */
package app.camera.takepicture.license

import android.view.View

class BusinessLicenseClickListener(private val guide: BusinessLicenseGuide) : View.OnClickListener {

    override fun onClick(v: View) {
        guide.showStep2()
    }
}
