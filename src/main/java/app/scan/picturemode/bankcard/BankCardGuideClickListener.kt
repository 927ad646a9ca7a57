/*
 * Moves the bank-card guide to its second page when any view is tapped.
 */
package app.scan.picturemode.bankcard

import android.view.View

/**
 * listener for bankcard Mode guide
 */
class BankCardGuideClickListener(
    private val guide: BankCardGuide
) :View.OnClickListener{
    override fun onClick(v: View?) {
        guide.showSecondGuide()
    }
}
