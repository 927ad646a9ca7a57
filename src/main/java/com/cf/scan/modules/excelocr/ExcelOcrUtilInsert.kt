/*
 * Function object that stores one spreadsheet result. The file is written first and then its
 * database row, so the row is written only when the file was.
 */
package com.cf.scan.modules.excelocr

import android.util.Base64
import app.excel.repo.ExcelResultRepo
import app.file.FileUtils.FileHelper
import com.cf.scan.repo.bean.ExcelResultBean

/**
 * Task for [ExcelOcrUtil.runAsync]: decodes the bean's base64 xlsx into the bean's path, then
 * stores the bean. Returns true when both the file and the row were written.
 */
class ExcelOcrUtilInsert(private val bean: ExcelResultBean) : () -> Boolean {
    override fun invoke(): Boolean {
        // Android's Base64.decode throws IllegalArgumentException on malformed input instead of
        // returning a failure.
        val bytes = Base64.decode(bean.base64Txt, Base64.DEFAULT)
        if (!FileHelper.writeBytes(bean.getPath(), bytes)) {
            return false
        }
        // insertOrReplace returns the row id. If the insert fails, the file already written stays
        // in place.
        return ExcelResultRepo.excelResultBeanDao.insertOrReplace(bean) > 0L
    }
}
