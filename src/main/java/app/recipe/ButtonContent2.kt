package app.recipe

internal class ButtonContent2(
    private val selected: Boolean,
) : Function3<x.h0_2, O.p_2, Int, Unit> {

    override fun invoke(
        buttonScope: x.h0_2,
        composer: O.p_2,
        changed: Int,
    ) {
        // The body runs unless changed masked with 0x11 equals 16 while composer.x() is true. Then
        // only composer.L() runs. One of two resources is shown, chosen by selected.
        if (changed and 0x11 != 16 || !composer.x()) {
            L.j3.b(
                r0.c_2.J(
                    if (selected) {
                        2131624264
                    } else {
                        2131624255
                    },
                    composer,
                ),
                null, 0L, 0L, null, null, 0L, T0.i(3), 0L, 0, false,
                0, 0, null, composer, 0, 0, 130558,
            )
        } else {
            composer.L()
        }
    }
}
