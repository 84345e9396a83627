/*
 * Extends qx.l_2 with one method, b0, which returns a qx.d_2.
 */
package tx

interface i0_2 : qx.l_2 {
    fun b0(): qx.d_2
}
