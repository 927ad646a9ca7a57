/*
 * Pairs a file id with its OCR text; toString prints both, including the full text.
 */
package app.share.model

/** 文件 id 与其 OCR 文本的绑定。 */
data class ShareOcrModel(
    val fileId: String,

    val ocrText: String
) {

    override fun toString(): String =
            StringBuilder("ShareModel4OCR(fileId=").append(fileId).append(", ocrText=").append(ocrText).append(")").toString()
}
