package app.recipe

import androidx.compose.foundation.layout.FillElement

class SubcomposeImageLambda(
    @JvmField val variant: Int,
) : y3.g_2 {
    override fun b(scope: Any?, state: Any?, composer: Any?, changed: Any?): Any {
        when (variant) {
            0 -> {
                val androidMdl = scope as U1.w_2
                val loadState = state as U1.c_2
                val compose = composer as O.p_2
                val bits = (changed as Number).toInt()
                // Takes this path only when bit 0x80 of changed is set, bit 0x01 is clear and
                // compose.x() returns true; e.g. 0x80 qualifies, 0x81 never does.
                if ((bits and 0x81) == 0x80 && compose.x()) {
                    compose.L()
                } else {
                    // Full-size box node holding a sized progress indicator
                    val modifierCompanion = a0.m_2.a
                    val fillModifier: FillElement = androidx.compose.foundation.layout.c_2.b
                    val measurePolicy = x.o_2.e(a0.b_2.f, false)
                    val keyHash = compose.P_3
                    val localMap = compose.m()
                    val materialized = a0.a_2.c(compose, fillModifier)
                    val nodeFactory = z0.j_2.b
                    compose.U()
                    if (compose.O_3) {
                        compose.l(nodeFactory)
                    } else {
                        compose.d0()
                    }
                    O.d_2.O(compose, measurePolicy, z0.j_2.f)
                    O.d_2.O(compose, localMap, z0.j_2.e)
                    val keyHashSetter = z0.j_2.g
                    // The setter runs on the O_3 path, or when G() no longer equals the keyHash
                    // read before U().
                    if (compose.O_3 || compose.G() != keyHash) {
                        com.google.crypto.tink.shaded.protobuf.V_2.s(keyHash, compose, keyHash, keyHashSetter)
                    }
                    O.d_2.O(compose, materialized, z0.j_2.d)
                    L.Z1_2.a(androidx.compose.foundation.layout.c_2.h(modifierCompanion, 34), 0L, 3, 0L, 0, compose, 390, 26)
                    compose.p(true)
                }
                return l3.y_2.a
            }
            1 -> {
                val mdl = scope as U1.w_2
                val failure = state as U1.d_2
                val compose = composer as O.p_2
                val rawBits = (changed as Number).toInt()
                // If neither bit 2 nor bit 4 is set, one is added from compose.f(mdl): 4 when
                // true, 2 otherwise; e.g. 0 becomes 4 or 2.
                val bits = if ((rawBits and 6) == 0) {
                    rawBits or if (compose.f(mdl)) 4 else 2
                } else {
                    rawBits
                }
                // e.g. 0x82 matches, while 0x86 or 0x83 do not.
                if ((bits and 0x83) == 0x82 && compose.x()) {
                    compose.L()
                } else {
                    // Only bits 0x2 to 0x8 of the adjusted flags are forwarded.
                    U1.u_2.b(mdl, null, null, null, null, null, 0.0f, false, compose, bits and 0xe)
                }
                return l3.y_2.a
            }
            else -> {
                val androidMdl = scope as U1.w_2
                val success = state as U1.b_2
                val compose = composer as O.p_2
                val bits = (changed as Number).toInt()
                if ((bits and 0x81) == 0x80 && compose.x()) {
                    compose.L()
                } else {
                    o3.b_2.i(androidx.compose.foundation.layout.c_2.b, compose, 6)
                }
                return l3.y_2.a
            }
        }
    }

    /**
     * Shared instances that differ only in variant; any variant other than 0 or 1 runs the last
     * branch.
     */
    companion object {
        @JvmField
        val content = SubcomposeImageLambda(0)

        @JvmField
        val error = SubcomposeImageLambda(1)

        @JvmField
        val placeholder = SubcomposeImageLambda(2)
    }
}
