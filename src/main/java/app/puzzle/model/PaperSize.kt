/*
 * Defines fixed paper sizes in pixels at 300 dpi, each with a width-to-height ratio, and compares
 * them by value.
 */
package app.puzzle.model

sealed class PaperSize(
    val name: String,
    val width: Int,
    val height: Int,
    val dpi: Int
)  {

    /**
     * For A4 this is 2480/3508, about 0.707.
     */
    val ratio = (width.toDouble()/height.toDouble()).toFloat()

    abstract class NamedPaperSize(
        name: String,
        width: Int,
        height: Int,
    ): PaperSize(name, width, height, 300) // 尺寸单位为像素，分辨率为300

    class A3Size : NamedPaperSize("A3", 3508, 4961)
    class A4Size : NamedPaperSize("A4", 2480, 3508)
    class A5Size : NamedPaperSize("A5", 1748, 2480)
    class B3Size : NamedPaperSize("B3", 4169, 5906)
    class B4Size : NamedPaperSize("B4", 2953, 4169)
    class B5Size : NamedPaperSize("B5", 2079, 2953)

    /**
     * Two separate instances of the same size compare equal because name, width, height and dpi
     * are compared rather than identity.
     */
    override fun equals(other: Any?): Boolean {
        if (super.equals(other)) {
            return true;
        }
        if (other !is PaperSize) {
            return false;
        }
        return name == other.name && width == other.width && height == other.height && dpi == other.dpi
    }

    /**
     * Uses the same four fields as equals, so equal sizes hash alike; dpi is added without the 31
     * multiplier.
     */
    override fun hashCode(): Int {
        var result = width
        result = 31 * result + height
        result += dpi
        result = 31 * result + name.hashCode()
        return result
    }
}
