/*
 * Receives the category the user picks in the file selection screen.
 */
package app.talrotor.select

import com.cf.scan.modules.talrotor.datamgr.bean.SelectFileCategoryBean

interface SelectCategoryListener {
    fun onCategorySelected(categoryBean: SelectFileCategoryBean)
}
