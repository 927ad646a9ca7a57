/*
 * Holds a pixel size and dpi for scans; D300 builds fixed 300 dpi presets lazily, where a width of
 * 1022 px is about 3.4 inches.
 */
package com.cf.scan.common

data class CredentialsModel(val width: Int, val height: Int, val dpi: Int) {
    object D300 {
        val idCard: CredentialsModel by lazy {
            CredentialsModel( 1022, 652, 300)
        }
         val bankCard: CredentialsModel by lazy {
            CredentialsModel(1022, 652, 300)
        }
         val residenceBook: CredentialsModel by lazy {
            CredentialsModel( 1723, 1259, 300)
        }

        val default: CredentialsModel by lazy {
            CredentialsModel(2480, 3508, 300)
        }
    }
}
