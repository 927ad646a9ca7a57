/*
 * Groups the enums for where a picture comes from, how it is obtained and which scan mode applies,
 * and maps each scan mode to the FileType it archives as. The forward map is fixed, while
 * toPictureMode builds an inverse cache on its first call and reads from that cache afterwards.
 */
package com.cf.scan.common

import android.util.ArrayMap
import com.cf.scan.repo.filecore.FileType

object Mode {
    enum class PictureFrom {
        HOME_TAB,
        DOC_EDIT,
        SD_CARD
    }
    enum class PictureGetType {
        PHOTO_ALBUM,
        CAMERA,
        FILE_SYS,
        SD_CARD
    }

    enum class PictureMode {
        DEFAULT,

        ID_CARD,
        ACCOUNT_BOOK,
        FILE_SCAN,
        BANK_CARD,
        BUSINESS_LICENSE,
        OCR,
        DRIVER_LICENSE,
        SMALL_TICKET,
        PHOTO_MOVIE_TICKET,
        BUSINESS_CARD,
        STAFF_INFO,
        CONTRACT,
        DESIGN,
        BRAINSTORMING,
        TEACHING,
        NOTES,
        BLACKBOARD,
        CERTIFICATE,
        ART_PAINTING,
        DIARY_DRAFT,
        TRANSLATE,
        EXCEL_OCR,
        PDF_SIGNATURE,
        PDF_MERGE,
        PDF_EXTRACT;
    }

    /**
     * DEFAULT and PDF_SIGNATURE have no entry here, so fileTypes holds no value for them.
     */
    private val pictureFileTypes = mapOf(
            PictureMode.ID_CARD to FileType.ID_CARD,
            PictureMode.ACCOUNT_BOOK to FileType.HOUSEHOLD,
            PictureMode.BANK_CARD to FileType.CREDIT_CARD,
            PictureMode.FILE_SCAN to FileType.JUST_ARCHIVE,
            PictureMode.BUSINESS_LICENSE to FileType.BUSINESS_LICENSE,
            PictureMode.OCR to FileType.OCR,
            PictureMode.DRIVER_LICENSE to FileType.DRIVER_ID,
            PictureMode.SMALL_TICKET to FileType.RECEIPT,
            PictureMode.PHOTO_MOVIE_TICKET to FileType.PHOTO,
            PictureMode.BUSINESS_CARD to FileType.BUSINESS_CARD,
            PictureMode.STAFF_INFO to FileType.MATERIALS,
            PictureMode.CONTRACT to FileType.CONTRACT,
            PictureMode.DESIGN to FileType.MANUSCRIPTS,
            PictureMode.BRAINSTORMING to FileType.WHITE_BOARD,
            PictureMode.TEACHING to FileType.TEXTBOOK,
            PictureMode.NOTES to FileType.NOTE,
            PictureMode.BLACKBOARD to FileType.BLACK_BOARD,
            PictureMode.CERTIFICATE to FileType.AWARD_PAPER,
            PictureMode.ART_PAINTING to FileType.FINE_ARTS,
            PictureMode.DIARY_DRAFT to FileType.DAILY_NOTE,
            PictureMode.TRANSLATE to FileType.TRANSLATE,
            PictureMode.EXCEL_OCR to FileType.EXCEL_OCR,
            PictureMode.PDF_MERGE to FileType.PDF_MERGE,
            PictureMode.PDF_EXTRACT to FileType.PDF_EXTRACT
    )

    /** FileType each PictureMode archives as. */
    val fileTypes: Map<PictureMode, FileType>
        get() = pictureFileTypes

    // Inverse of pictureFileTypes, filled on first lookup
    private val reverseCache = ArrayMap<FileType, PictureMode>()
    @JvmStatic
    fun toPictureMode(fileType: FileType): PictureMode {
        // An empty cache means the inverse has not been built yet; if two modes shared a FileType,
        // the later entry would overwrite the earlier one.
        if (reverseCache.isEmpty()) {
            pictureFileTypes.forEach {
                reverseCache[it.value] = it.key
            }
        }
        // A FileType that is absent from the map resolves to FILE_SCAN, which is the same mode
        // that JUST_ARCHIVE maps back to.
        return reverseCache[fileType] ?: PictureMode.FILE_SCAN
    }
}
