/*
 * Moves the account-book guide to its second page when a view is tapped.
 */
package app.scan.picturemode.accountbook

import android.view.View

/**
 * listener for AccountBook Mode guide
 */
class AccountBookGuideClickListener(
    private val guide: AccountBookGuide
) : View.OnClickListener
{
    override fun onClick(v: View?) {
        guide.showSecondGuide()
    }
}
