package app.recipe

import android.content.Context
import android.os.Build
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.view.ActionMode
import android.widget.TextView
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.io.Closeable
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer

/**
 * Subclasses are asked canHandle first; createItem is presumably called only for items it
 * accepted, though the code here does not enforce that.
 */
abstract class UiUtils {
    public abstract fun canHandle(type: y0.h_2?): Boolean
    public abstract fun createItem(item: y0.h_2?): Any?

    public companion object {

        @JvmStatic
        public fun ChoiceDialog(onChoice: (Any?) -> Unit, onDismiss: () -> Unit, composer: O.p_2, changed: Int) {
            composer.S(1084311163)
            // Each argument adds 4 if it changed since the last composition and 2 if not (16 and
            // 32 for the second one). If both are unchanged, 2 | 16 = 18.
            val dirty = changed or (if (composer.h(onChoice)) 4 else 2) or (if (composer.h(onDismiss)) 32 else 16)
            // The body is skipped only when bit 0 is clear, both arguments report unchanged, and
            // the composer allows skipping.
            if ((dirty and 0x13) == 18 && composer.x()) {
                composer.L()
            } else {
                val uriHandler = composer.k(A0.K0_2.p) as A0.y0_2
                L.N0_2.a(onDismiss, W.b_2.b(-1293111101, ChoiceButtonContent(onChoice, 0), composer), null,
                    W.b_2.b(1694713797, ChoiceButtonContent(onChoice, 1), composer), null, ChoiceDialogSingletons.title,
                    W.b_2.b(1881483848, DialogTextContent(0, uriHandler), composer), null, 0L, 0L, 0L, 0L, 0.0f, null, composer,
                    dirty shr 3 and 0xe or 0x1b0c30, 16276)
            }
            // The restart lambda is registered on both paths, so a later invalidation re-runs this
            // function with the same arguments.
            val scope = composer.r()
            if (scope != null) {
                scope.d = ChoiceDialogRestart(changed, 0, onChoice, onDismiss)
            }
        }

        @JvmStatic
        public fun PreferencesScreen(preferences: AdChoiceStore, onSettings: () -> Unit, composer: O.p_2, changed: Int) {
            composer.startMarker()
            if ((((if (composer.h(preferences)) 4 else 2) or changed or (if (composer.h(onSettings)) 32 else 16)) and 0x13) == 18 && composer.x()) {
                composer.L()
                val scope = composer.r()
                if (scope != null) {
                    // The last argument is 1 on the skipped path and 0 on the composed path, and
                    // the restart object receives it.
                    scope.d = PreferencesScreenRestart(preferences, onSettings, changed, 1)
                    return
                }
            } else {
                val scope = composer.r()
                if (scope != null) {
                    scope.d = PreferencesScreenRestart(preferences, onSettings, changed, 0)
                }
            }
        }

        private fun O.p_2.startMarker() {
            S(-1106917236)
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        public fun ChoiceLifecycleEffect(choice: Choice, enabled: Boolean, composer: O.p_2, changed: Int) {
            composer.S(-634628957)
            if ((((if (composer.f(choice)) 4 else 2) or changed or (if (composer.g(enabled)) 32 else 16)) and 0x13) == 18 && composer.x()) {
                composer.L()
                val scope = composer.r()
                if (scope != null) {
                    scope.d = ChoiceEffectRestart(choice, enabled, changed, 1)
                    return
                }
            } else {
                val context = composer.k(LocalContext) as Context
                val lifecycle = (composer.k(C1.f_2.a) as LifecycleOwner).lifecycle
                composer.Q(86878328)
                // The remembered state is rebuilt whenever a different Lifecycle instance arrives,
                // so a new owner never inherits a stale flag.
                val lifecycleChanged = composer.f(lifecycle)
                var resumedState = composer.G()
                val empty = O.l_2.a
                if (lifecycleChanged || resumedState == empty) {
                    // The state starts true only if the lifecycle is already at least RESUMED at
                    // the moment it is first remembered.
                    resumedState = O.d_2.H(lifecycle.currentState >= Lifecycle.State.RESUMED, O.T_2.g)
                    composer.a0(resumedState)
                }
                val resumed = resumedState as O.Z_2
                // Every Q(...) group opened above must be closed by p(false) before the next group
                // opens.
                composer.p(false)
                composer.Q(86882644)
                // The effect is recreated when either the state holder or the lifecycle changes,
                // so it always observes the pair that is current now.
                val observerChanged = composer.f(resumed) or composer.h(lifecycle)
                var effect = composer.G()
                if (observerChanged || effect == empty) {
                    effect = K3.d_2(lifecycle, 4, resumed)
                    composer.a0(effect)
                }
                val disposableEffect = effect as (Any?) -> Any?
                composer.p(false)
                // O.d_2.d is keyed on the lifecycle, so it is torn down and restarted with the new
                // effect when the owner changes.
                O.d_2.d(lifecycle, disposableEffect, composer)
                ChoiceDefaults.DEFAULT
                // Reading the state ties this scope to the resumed flag.
                resumed.value as Boolean
                val scope = composer.r()
                if (scope != null) {
                    scope.d = ChoiceEffectRestart(choice, enabled, changed, 0)
                }
            }
        }

        @JvmStatic
        public fun DrawingSpacer(modifier: a0.p_2, onDraw: (Any?) -> Unit, composer: O.p_2, changed: Int) {
            composer.S(-932836462)
            if ((((if (composer.f(modifier)) 4 else 2) or changed or (if (composer.h(onDraw)) 32 else 16)) and 0x13) == 18 && composer.x()) {
                composer.L()
            } else {
                x.b_2.b(composer, androidx.compose.ui.draw.a_2.a(modifier, onDraw))
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = A0.i0_2(changed, 9, modifier, onDraw)
            }
        }

        @JvmStatic
        public fun StateBoundContent(state: u.l_2, onRetry: () -> Unit, modifier: a0.p_2?, content: A0.k0_2, composer: O.p_2, changed: Int) {
            var modifier = modifier
            composer.S(645832757)
            val dirty = if ((changed and 6) == 0) (if (composer.f(state)) 4 else 2) or changed else changed
            // 0x180 marks the modifier slot without comparing it, because a fixed modifier is used
            // in its place below.
            var dirty2 = (if ((changed and 0x30) == 0) dirty or (if (composer.h(onRetry)) 32 else 16) else dirty) or 0x180
            if ((changed and 0xc00) == 0) {
                dirty2 = dirty2 or (if (composer.h(content)) 2048 else 1024)
            }
            if ((dirty2 and 0x493) == 1170 && composer.x()) {
                composer.L()
            } else {
                modifier = a0.m_2.a
                val current = state.a.value as u.k_2
                // Any state other than u.j_2 emits nothing. It returns early with its own restart
                // lambda, so the common restart at the end is not registered.
                if (current !is u.j_2) {
                    val scope = composer.r()
                    if (scope != null) {
                        scope.d = H.a_2(state, onRetry, content, changed)
                        return
                    }
                    return
                }
                val stateChanged = composer.f(current)
                var items = composer.G()
                // The item wrapper is rebuilt only when the current u.j_2 value changes, not on
                // every recomposition.
                if (stateChanged || items == O.l_2.a) {
                    items = u.f_2(i4.l_2.X(current.a))
                    composer.a0(items)
                }
                // 0x1ff0 passes on only the flag bits of onRetry, the modifier and content, with
                // state's bits dropped.
                u.m_2.c(items as u.f_2, onRetry, content, composer, dirty2 and 0x1ff0)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = L.h_2(state, onRetry, modifier, content, changed)
            }
        }

        @JvmStatic
        public fun StateBoundLayout(state: u.l_2, onRetry: () -> Unit, content: A0.k0_2, modifier: a0.m_2, enabled: Boolean, loading: W.a_2, composer: O.p_2, changed: Int) {
            composer.S(-84584070)
            var dirty = if ((changed and 6) == 0) (if (composer.f(state)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(onRetry)) 32 else 16)
            }
            // 0xc00 marks the modifier slot without comparing it. Here too the argument is
            // replaced by a fixed modifier when composing.
            var dirty2 = (if ((changed and 0x180) == 0) dirty or (if (composer.h(content)) 256 else 128) else dirty) or 0xc00
            if ((changed and 0x6000) == 0) {
                dirty2 = dirty2 or (if (composer.g(enabled)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty2 = dirty2 or (if (composer.h(loading)) 131072 else 65536)
            }
            val usedModifier: a0.m_2
            // 0x12492 means every tracked argument reported unchanged, with bit 0 clear.
            if ((0x12493 and dirty2) == 74898 && composer.x()) {
                composer.L()
                usedModifier = modifier
            } else {
                usedModifier = a0.m_2.a
                // The pointer modifier built from state is attached only while enabled, and a
                // disabled layout ignores input.
                val pointerModifier: a0.p_2 = if (enabled) t0.y_2.a(usedModifier, u.e_2.a, u.c_2(state, null)) else usedModifier
                val measurePolicy = x.o_2.e(a0.b_2.b, true)
                val compoundKey = composer.P_3
                val localMap = composer.m()
                val materialized = a0.a_2.c(composer, pointerModifier)
                val constructor = z0.j_2.b
                // Node emission: start the node, then create it when inserting or reuse the
                // existing one. After that the measure policy, locals, compound key and modifier
                // are set, in that order.
                composer.U()
                if (composer.O_3) {
                    composer.l(constructor)
                } else {
                    composer.d0()
                }
                O.d_2.O(composer, measurePolicy, z0.j_2.f)
                O.d_2.O(composer, localMap, z0.j_2.e)
                val setCompoundKey = z0.j_2.g
                // The compound key is written only on insert or when it differs from the stored
                // one, which avoids a redundant update.
                if (composer.O_3 || composer.G() != compoundKey) {
                    com.google.crypto.tink.shaded.protobuf.V_2.s(compoundKey, composer, compoundKey, setCompoundKey)
                }
                O.d_2.O(composer, materialized, z0.j_2.d)
                // loading's flag bits sit at 16 and 17. Shifting by 15 moves them to 1 and 2 of
                // its own argument.
                loading.invoke(composer, dirty2 shr 15 and 0xe)
                // content's bits 7 to 9 are shifted left by 3 into bits 10 to 12, the slot
                // StateBoundContent reads for content. For example, 256 becomes 2048.
                StateBoundContent(state, onRetry, null, content, composer, (dirty2 and 0x7e) or (dirty2 shl 3 and 0x1c00))
                // Closes the node opened by U().
                composer.p(true)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = L.K0_2(state, onRetry, content, usedModifier, enabled, loading, changed)
            }
        }

        @JvmStatic
        public fun closeWithSuppressed(closeable: Closeable?, thrown: Throwable?) {
            if (closeable != null) {
                // With no pending exception, a failure from close() propagates to the caller.
                if (thrown == null) {
                    closeable.close()
                    return
                }
                try {
                    closeable.close()
                } catch (t2: Throwable) {
                    // A close failure is attached to the pending exception and is not rethrown.
                    // The caller stays responsible for throwing thrown.
                    thrown.addSuppressed(t2)
                }
            }
        }

        @JvmStatic
        public fun createTextLayoutParams(textView: m.f0_2): j1.b_2 {
            if (Build.VERSION.SDK_INT >= 28) {
                return j1.b_2(q1.p_2.c(textView))
            }
            // The paint is copied so the returned params do not follow later changes to the view's
            // paint.
            val text = TextPaint(textView.paint)
            var textDirectionHeuristic: TextDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR
            val breakStrategy = q1.n_2.a(textView)
            val hyphenationFrequency = q1.n_2.d(textView)
            // Password text is always measured left-to-right, whatever the locale or layout.
            if (textView.transformationMethod is PasswordTransformationMethod) {
                textDirectionHeuristic = TextDirectionHeuristics.LTR
            } else if (Build.VERSION.SDK_INT >= 28 && (textView.inputType and 0xF) == 3) {
                val directionality = Character.getDirectionality(q1.p_2.b(q1.o_2.a(textView.textLocale))[0].codePointAt(0))
                if (directionality != 1.toByte() && directionality != 2.toByte()) {
                    textDirectionHeuristic = TextDirectionHeuristics.LTR
                } else {
                    textDirectionHeuristic = TextDirectionHeuristics.RTL
                }
            } else {
                val layoutDirection = textView.layoutDirection == 1
                // Values 2 to 7 are View's TEXT_DIRECTION_ANY_RTL, LTR, RTL, LOCALE,
                // FIRST_STRONG_LTR and FIRST_STRONG_RTL.
                when (textView.textDirection) {
                    2 -> {
                        textDirectionHeuristic = TextDirectionHeuristics.ANYRTL_LTR
                    }
                    3 -> {
                        textDirectionHeuristic = TextDirectionHeuristics.LTR
                    }
                    4 -> {
                        textDirectionHeuristic = TextDirectionHeuristics.RTL
                    }
                    5 -> {
                        textDirectionHeuristic = TextDirectionHeuristics.LOCALE
                    }
                    6 -> {
                        textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR
                    }
                    7 -> {
                        textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL
                    }
                    else -> {
                        // For inherit or first-strong, an RTL layout (layoutDirection 1) switches
                        // the default to FIRSTSTRONG_RTL. Otherwise it stays FIRSTSTRONG_LTR.
                        if (layoutDirection) {
                            textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL
                        }
                    }
                }
            }
            return j1.b_2(text, textDirectionHeuristic, breakStrategy, hyphenationFrequency)
        }

        @JvmStatic
        @Throws(IOException::class)
        public fun readEmojiMetadata(byteBuffer: MappedByteBuffer?): v1.b_2 {
            // Reading goes through a duplicate, so the caller's buffer keeps its position and byte
            // order.
            val buffer = byteBuffer!!.duplicate()
            buffer.order(ByteOrder.BIG_ENDIAN)
            // Skips the 4-byte sfnt version, so the next read is the uint16 table count.
            buffer.position(buffer.position() + 4)
            val numTables = buffer.getShort().toInt() and 65535
            // A larger count is treated as unreadable rather than walking far past real table
            // records.
            if (numTables > 100) {
                throw IOException("Cannot read metadata.")
            }
            // Skips searchRange, entrySelector and rangeShift.
            buffer.position(buffer.position() + 6)
            // Offset of the font's 'meta' table, -1 when it has none.
            var tableBase = -1L
            for (table in 0 until numTables) {
                val tag = buffer.getInt()
                // Each table record is 16 bytes: tag, checksum (skipped), offset and length
                // (skipped).
                buffer.position(buffer.position() + 4)
                // Offsets are unsigned 32-bit values, so they are masked into a long.
                val offset = buffer.getInt().toLong() and 0xFFFFFFFFL
                buffer.position(buffer.position() + 4)
                if (1835365473 == tag) {
                    tableBase = offset
                    break
                }
            }
            if (tableBase != -1L) {
                val skip = (tableBase - buffer.position()).toInt()
                buffer.position(buffer.position() + skip)
                // Skips the meta header's first 12 bytes to reach the uint32 count of data maps.
                buffer.position(buffer.position() + 12)
                val dataMapCount = buffer.getInt().toLong() and 0xFFFFFFFFL
                var i = 0
                while (i < dataMapCount) {
                    val tag = buffer.getInt()
                    val subTableBase = buffer.getInt().toLong() and 0xFFFFFFFFL
                    // Each data map is tag, offset and length. The length is read only to advance.
                    buffer.getInt()
                    // Only the 'Emji' and 'emji' entries hold the emoji metadata.
                    if (1164798569 != tag && 1701669481 != tag) {
                        i++
                        continue
                    }
                    // Data map offsets are relative to the start of the meta table, hence adding
                    // tableBase.
                    buffer.position((subTableBase + tableBase).toInt())
                    val newBuffer = v1.b_2()
                    // The metadata payload is a little-endian FlatBuffer, unlike the big-endian
                    // font tables.
                    buffer.order(ByteOrder.LITTLE_ENDIAN)
                    val rootOffset = buffer.getInt(buffer.position()) + buffer.position()
                    newBuffer.e = buffer
                    newBuffer.b = rootOffset
                    // The root table stores a signed offset back to its vtable. The vtable's first
                    // short is its size in bytes.
                    val vtableStart = rootOffset - buffer.getInt(rootOffset)
                    newBuffer.c = vtableStart
                    newBuffer.d = (newBuffer.e as ByteBuffer).getShort(vtableStart).toInt()
                    return newBuffer
                }
            }
            // This is reached when there is no meta table or no emoji data map, including when the
            // count is zero.
            throw IOException("Cannot read metadata.")
        }

        @JvmStatic
        public fun setTopPaddingToFirstLine(textView: TextView?, heightPx: Int) {
            var baseline: Int
            if (heightPx < 0) {
                throw IllegalArgumentException()
            }
            if (Build.VERSION.SDK_INT >= 28) {
                q1.p_2.d(textView, heightPx)
            } else {
                // Ascent is negative, so for heightPx 40 and ascent -30 the top padding becomes
                // 10. When heightPx does not exceed |ascent|, the padding is left as it is.
                val fontMetrics = textView!!.getPaint().getFontMetricsInt()
                baseline = fontMetrics.ascent
                if (textView.getIncludeFontPadding()) {
                    baseline = fontMetrics.top
                }
                if (heightPx > Math.abs(baseline)) {
                    val top = heightPx + baseline
                    textView.setPadding(textView.paddingLeft, top, textView.paddingRight, textView.paddingBottom)
                }
            }
        }

        @JvmStatic
        public fun setBottomPaddingToLastLine(textView: TextView?, heightPx: Int) {
            var baseline: Int
            if (heightPx < 0) {
                throw IllegalArgumentException()
            }
            val fontMetrics = textView!!.getPaint().getFontMetricsInt()
            // For heightPx 12 and descent 8 the bottom padding becomes 4. Unlike the top variant,
            // this path runs on every API level.
            baseline = fontMetrics.descent
            if (textView.getIncludeFontPadding()) {
                baseline = fontMetrics.bottom
            }
            if (heightPx > Math.abs(baseline)) {
                baseline = heightPx - baseline
                textView.setPadding(textView.paddingLeft, textView.paddingTop, textView.paddingRight, baseline)
            }
        }

        @JvmStatic
        public fun setLineSpacingToHeight(textView: TextView?, heightPx: Int) {
            if (heightPx < 0) {
                throw IllegalArgumentException()
            }
            // This returns the font's own line spacing. For heightPx 24 and spacing 20, 4px is
            // added per line, and a smaller height gives a negative extra.
            val baseline = textView!!.getPaint().getFontMetricsInt(null)
            if (heightPx != baseline) {
                textView.setLineSpacing((heightPx - baseline).toFloat(), 1f)
            }
        }

        @JvmStatic
        public fun unwrapCallback(callback: ActionMode.Callback?): ActionMode.Callback? {
            // Only a q1.r_2 is unwrapped. Any other callback is returned unchanged.
            if (callback is q1.r_2 && Build.VERSION.SDK_INT >= 26) {
                return callback.a
            }
            return callback
        }

        @JvmStatic
        public fun wrapCallback(callback: ActionMode.Callback?, textView: TextView): ActionMode.Callback? {
            // Wrapping applies only on API 26 and 27. An existing q1.r_2 is not wrapped again, and
            // null passes through.
            if (Build.VERSION.SDK_INT in 26..27 && callback !is q1.r_2 && callback != null) {
                return q1.r_2(callback, textView)
            }
            return callback
        }
    }
}
