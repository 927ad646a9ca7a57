/*
 * Shared slot for the latest quadrangle, null until one is stored.
 */
package app.scan.clip

import com.cf.scan.core.Scanner

class QuadrangleHolder {
    // 最近一次检测到的四边形
    var quadrangle: Scanner.Quadrangle? = null
}
