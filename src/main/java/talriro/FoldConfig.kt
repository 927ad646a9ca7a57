/*
 * Maps file types to folder settings: a bit-flag value, whether preview and editing are on, an
 * optional icon and name string resource, and whether the folder counts as a default one. The
 * table lives in a companion object and is built once, when the companion is first touched.
 * Callers read it through forType, which looks the type up. For a type with no entry, forType
 * builds a fresh config from the parity of the type's value. Every property is a val, so one
 * shared instance per mapped type is handed to every caller.
 */
package talriro

import com.cf.scan.repo.filecore.FileType
import com.cmcm.notemaster.R

/**
 * Holds one folder configuration. Only flags, hasPreview, isEditable, nameResId and isDefault are
 * properties. type and iconResId are plain constructor parameters with no val, so they are
 * accepted but not kept and cannot be read from an instance. isDefault is the only parameter with
 * a default value, false, which the plain and category entries get by leaving it out. A null
 * nameResId means no string resource is tied to the folder. A null iconResId occurs only in the
 * ID_CARD and HOUSEHOLD entries.
 */
class FoldConfig(
    type: FileType,
    val flags: Int,
    val hasPreview: Boolean,
    val isEditable: Boolean,
    iconResId: Int?,
    val nameResId: Int?,

    val isDefault: Boolean = false
) {
    /**
     * Static holder for the type table and its lookup; Kotlin initialises it once, so configs is
     * filled before forType first reads it.
     */
    companion object {

        /**
         * Each entry gets one of three flag values. NORMAL, CATEGORY_NORMAL and CATEGORY_HOUSEHOLD
         * get 0xffff (65535, the low sixteen bits all set), and CATEGORY_ID_CARD gets 1. The rest
         * get 14, from or-ing 8, 4 and 2 (8 or 4 = 12, 12 or 2 = 14); reduce never sees an empty
         * array here, so it cannot throw. Those four plain and category entries are the only ones
         * with isDefault false, and none of them allows preview or editing. All default entries
         * are editable, and all but JUST_ARCHIVE show a preview. mapOf keeps the last pair for a
         * repeated key, as with the two identical CONTRACT pairs.
         */
        val configs = mapOf(
            // 普通文件夹
            FileType.NORMAL to FoldConfig(
                type = FileType.NORMAL,
                flags = 0xffff,
                hasPreview = false,
                isEditable = false,
                iconResId = R.drawable.common_ic_fold,
                nameResId = null
            ),
            // 身份证
            FileType.ID_CARD to FoldConfig(
                type = FileType.ID_CARD,
                flags = intArrayOf(8, 4, 2).reduce { acc, flag -> acc or flag },
                hasPreview = true,
                isEditable = true,
                iconResId = null,
                nameResId = R.string.fold_id_card,
                isDefault = true
            ),
            // 户口本
            FileType.HOUSEHOLD to FoldConfig(
                type = FileType.HOUSEHOLD,
                flags = intArrayOf(8, 4, 2).reduce { acc, flag -> acc or flag },
                hasPreview = true,
                isEditable = true,
                iconResId = null,
                nameResId = R.string.fold_household,
                isDefault = true
            ),
            FileType.CATEGORY_NORMAL to FoldConfig(
                type = FileType.CATEGORY_NORMAL,
                flags = 0xffff,
                hasPreview = false,
                isEditable = false,
                iconResId = R.drawable.common_ic_fold,
                nameResId = null
            ),
            FileType.CATEGORY_HOUSEHOLD to FoldConfig(
                type = FileType.CATEGORY_HOUSEHOLD,
                flags = 0xffff,
                hasPreview = false,
                isEditable = false,
                iconResId = R.drawable.common_ic_fold,
                nameResId = R.string.fold_household
            ),
            FileType.CATEGORY_ID_CARD to FoldConfig(
                type = FileType.CATEGORY_ID_CARD,
                flags = 1,
                hasPreview = false,
                isEditable = false,
                iconResId = R.drawable.common_ic_fold,
                nameResId = R.string.fold_id_card
            ),
            FileType.JUST_ARCHIVE to FoldConfig(
                type = FileType.JUST_ARCHIVE,
                flags = intArrayOf(8, 4, 2).reduce { acc, flag -> acc or flag },
                hasPreview = false,
                isEditable = true,
                iconResId = R.drawable.common_ic_fold,
                nameResId = null,
                isDefault = true
            ),
            FileType.PHOTO to FoldConfig(
                type = FileType.PHOTO,
                flags = intArrayOf(8, 4, 2).reduce { acc, flag -> acc or flag },
                hasPreview = true,
                isEditable = true,
                iconResId = R.drawable.common_ic_fold,
                nameResId = R.string.common_photo,
                isDefault = true
            ),

            FileType.RECEIPT to FoldConfig(
                type = FileType.RECEIPT,
                flags = intArrayOf(8, 4, 2).reduce { acc, flag -> acc or flag },
                hasPreview = true,
                isEditable = true,
                iconResId = R.drawable.common_ic_fold,
                nameResId = R.string.common_receipt,
                isDefault = true
            ),
            FileType.CONTRACT to FoldConfig(
                type = FileType.CONTRACT,
                flags = intArrayOf(8, 4, 2).reduce { acc, flag -> acc or flag },
                hasPreview = true,
                isEditable = true,
                iconResId = R.drawable.common_ic_fold,
                nameResId = R.string.common_contract,
                isDefault = true
            ),
            FileType.CONTRACT to FoldConfig(
                type = FileType.CONTRACT,
                flags = intArrayOf(8, 4, 2).reduce { acc, flag -> acc or flag },
                hasPreview = true,
                isEditable = true,
                iconResId = R.drawable.common_ic_fold,
                nameResId = R.string.common_contract,
                isDefault = true
            ),
            FileType.MANUSCRIPTS to FoldConfig(
                type = FileType.MANUSCRIPTS,
                flags = intArrayOf(8, 4, 2).reduce { acc, flag -> acc or flag },
                hasPreview = true,
                isEditable = true,
                iconResId = R.drawable.common_ic_fold,
                nameResId = R.string.common_manuscripts,
                isDefault = true
            ),
            FileType.WHITE_BOARD to FoldConfig(
                type = FileType.WHITE_BOARD,
                flags = intArrayOf(8, 4, 2).reduce { acc, flag -> acc or flag },
                hasPreview = true,
                isEditable = true,
                iconResId = R.drawable.common_ic_fold,
                nameResId = R.string.common_white_board,
                isDefault = true
            ),
            FileType.CREDIT_CARD to FoldConfig(
                type = FileType.CREDIT_CARD,
                flags = intArrayOf(8, 4, 2).reduce { acc, flag -> acc or flag },
                hasPreview = true,
                isEditable = true,
                iconResId = R.drawable.common_ic_fold,
                nameResId = R.string.common_credit_card,
                isDefault = true
            ),
            FileType.DRIVER_ID to FoldConfig(
                type = FileType.DRIVER_ID,
                flags = intArrayOf(8, 4, 2).reduce { acc, flag -> acc or flag },
                hasPreview = true,
                isEditable = true,
                iconResId = R.drawable.common_ic_fold,
                nameResId = R.string.common_driver_id,
                isDefault = true
            ),
            FileType.TEXTBOOK to FoldConfig(
                type = FileType.TEXTBOOK,
                flags = intArrayOf(8, 4, 2).reduce { acc, flag -> acc or flag },
                hasPreview = true,
                isEditable = true,
                iconResId = R.drawable.common_ic_fold,
                nameResId = R.string.common_text_book,
                isDefault = true
            ),
            FileType.AWARD_PAPER to FoldConfig(
                type = FileType.AWARD_PAPER,
                flags = intArrayOf(8, 4, 2).reduce { acc, flag -> acc or flag },
                hasPreview = true,
                isEditable = true,
                iconResId = R.drawable.common_ic_fold,
                nameResId = R.string.common_award_paper,
                isDefault = true
            ),
            FileType.DAILY_NOTE to FoldConfig(
                type = FileType.DAILY_NOTE,
                flags = intArrayOf(8, 4, 2).reduce { acc, flag -> acc or flag },
                hasPreview = true,
                isEditable = true,
                iconResId = R.drawable.common_ic_fold,
                nameResId = R.string.common_daily_note,
                isDefault = true
            ),
            FileType.NOTE to FoldConfig(
                type = FileType.NOTE,
                flags = intArrayOf(8, 4, 2).reduce { acc, flag -> acc or flag },
                hasPreview = true,
                isEditable = true,
                iconResId = R.drawable.common_ic_fold,
                nameResId = R.string.common_note,
                isDefault = true
            ),
            FileType.BLACK_BOARD to FoldConfig(
                type = FileType.BLACK_BOARD,
                flags = intArrayOf(8, 4, 2).reduce { acc, flag -> acc or flag },
                hasPreview = true,
                isEditable = true,
                iconResId = R.drawable.common_ic_fold,
                nameResId = R.string.common_black_board,
                isDefault = true
            ),
            FileType.FINE_ARTS to FoldConfig(
                type = FileType.FINE_ARTS,
                flags = intArrayOf(8, 4, 2).reduce { acc, flag -> acc or flag },
                hasPreview = true,
                isEditable = true,
                iconResId = R.drawable.common_ic_fold,
                nameResId = R.string.common_fine_arts,
                isDefault = true
            ),
            FileType.BUSINESS_LICENSE to FoldConfig(
                type = FileType.BUSINESS_LICENSE,
                flags = intArrayOf(8, 4, 2).reduce { acc, flag -> acc or flag },
                hasPreview = true,
                isEditable = true,
                iconResId = R.drawable.common_ic_fold,
                nameResId = R.string.common_business_license,
                isDefault = true
            ),
            FileType.BUSINESS_CARD to FoldConfig(
                type = FileType.BUSINESS_CARD,
                flags = intArrayOf(8, 4, 2).reduce { acc, flag -> acc or flag },
                hasPreview = true,
                isEditable = true,
                iconResId = R.drawable.common_ic_fold,
                nameResId = R.string.common_business_card,
                isDefault = true
            ),
            FileType.MATERIALS to FoldConfig(
                type = FileType.MATERIALS,
                flags = intArrayOf(8, 4, 2).reduce { acc, flag -> acc or flag },
                hasPreview = true,
                isEditable = true,
                iconResId = R.drawable.common_ic_fold,
                nameResId = R.string.common_materials,
                isDefault = true
            ),
            FileType.TRANSLATE to FoldConfig(
                type = FileType.TRANSLATE,
                flags = intArrayOf(8, 4, 2).reduce { acc, flag -> acc or flag },
                hasPreview = true,
                isEditable = true,
                iconResId = R.drawable.common_ic_fold,
                nameResId = R.string.common_translate,
                isDefault = true
            ),
            FileType.EXCEL_OCR to FoldConfig(
                type = FileType.EXCEL_OCR,
                flags = intArrayOf(8, 4, 2).reduce { acc, flag -> acc or flag },
                hasPreview = true,
                isEditable = true,
                iconResId = R.drawable.common_ic_fold,
                nameResId = R.string.common_table,
                isDefault = true
            ),
            FileType.PDF_2_PIC to FoldConfig(
                type = FileType.PDF_2_PIC,
                flags = intArrayOf(8, 4, 2).reduce { acc, flag -> acc or flag },
                hasPreview = true,
                isEditable = true,
                iconResId = R.drawable.common_ic_fold,
                nameResId = R.string.common_pdf_2_pic,
                isDefault = true
            ),
            FileType.OCR to FoldConfig(
                type = FileType.OCR,
                flags = intArrayOf(8, 4, 2).reduce { acc, flag -> acc or flag },
                hasPreview = true,
                isEditable = true,
                iconResId = R.drawable.common_ic_fold,
                nameResId = R.string.common_ocr,
                isDefault = true
            ),
            FileType.PDF_MERGE to FoldConfig(
                type = FileType.PDF_MERGE,
                flags = intArrayOf(8, 4, 2).reduce { acc, flag -> acc or flag },
                hasPreview = true,
                isEditable = true,
                iconResId = R.drawable.common_ic_fold,
                nameResId = R.string.common_pdf_merge,
                isDefault = true
            ),
            FileType.PDF_EXTRACT to FoldConfig(
                type = FileType.PDF_EXTRACT,
                flags = intArrayOf(8, 4, 2).reduce { acc, flag -> acc or flag },
                hasPreview = true,
                isEditable = true,
                iconResId = R.drawable.common_ic_fold,
                nameResId = R.string.common_pdf_extract,
                isDefault = true
            ),
        )

        /**
         * Returns the table entry whenever there is one, whatever the type's value is; the parity
         * test applies only to unmapped types. It builds a new instance on each call without
         * adding it to configs. An odd value gets an editable default config with flags 14, no
         * preview and no name, the same settings as the JUST_ARCHIVE entry; in Kotlin this also
         * covers negative odd values, since -3 % 2 is -1, which is nonzero. For example, an
         * unmapped type with value 6 yields flags 65535 and is not editable, while one with value
         * 7 yields flags 14, editable, isDefault true.
         */
        fun forType(type: FileType): FoldConfig {
            // 未配置的类型：偶数值按普通文件夹处理
            return configs[type] ?: if (type.value % 2 == 0) FoldConfig(
                type = type,
                flags = 0xffff,
                hasPreview = false,
                isEditable = false,
                iconResId = R.drawable.common_ic_fold,
                nameResId = null
            ) else FoldConfig(
                type = type,
                flags = intArrayOf(8, 4, 2).reduce { acc, flag -> acc or flag },
                hasPreview = false,
                isEditable = true,
                iconResId = R.drawable.common_ic_fold,
                nameResId = null,
                isDefault = true
            )
        }
    }
}
