package app.focus

import kotlin.jvm.internal.j_2

class DensityInvoker protected constructor() : j_2(0, null, null, null, 0), (Nothing?, Any?, Any?) -> Any? {
    override fun invoke(p1: Nothing?, p2: Any?, p3: Any?): Any? {
        // p2 and p3 must have these types or the casts throw. p1 can only be null.
        val provider = p2 as g0.f_2
        val delegate = p3 as y3.c_2

        val view = receiver as A0.C_2

        // Density and fontScale are read from the view's resources on every call.
        val density = U0.c_2(view.getContext().resources.displayMetrics.density, view.getContext().resources.configuration.fontScale)
        val providedContent = d0.a_2(density, provider.a, delegate)
        return A0.U_2.a.a(view, null, providedContent)
    }

}
