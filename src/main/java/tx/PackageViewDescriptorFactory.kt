/*
 * Defines a factory that builds an r0_2 from a module, an fqName and a storageManager. Its default
 * implementation, b_2, passes all three arguments straight to r_2.
 */
package tx

import qx.r0_2

interface PackageViewDescriptorFactory {
    fun a(module: x_2, fqName: qy.c_2, storageManager: gz.n_2): r0_2

    companion object {
        val b = qx.h0_2<PackageViewDescriptorFactory>("PackageViewDescriptorFactory")
    }

    object b_2 : PackageViewDescriptorFactory {
        override fun a(
            module: x_2,
            fqName: qy.c_2,
            storageManager: gz.n_2
        ): r0_2 = r_2(module, fqName, storageManager)
    }
}
