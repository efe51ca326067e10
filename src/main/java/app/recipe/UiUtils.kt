/*
 * Gathers static helpers under an abstract base whose subclasses decide which types they handle
 * and how items are created. The composable helpers follow one restart-group pattern. Each merges
 * the caller's changed flags with per-argument change checks and skips when the result shows
 * nothing changed or forced; otherwise it emits content. Each registers a restart lambda when the
 * composer returns a scope. StateBoundLayout emits a box node that, when enabled, adds
 * context-menu gestures, runs loading and then calls StateBoundContent, which shows a popup only
 * while the menu state is Open. The remaining helpers adjust TextView padding and spacing, build
 * precomputed-text parameters, wrap or unwrap selection callbacks, and locate emoji metadata
 * inside a mapped font buffer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package app.recipe

import android.content.Context
import android.icu.text.DecimalFormatSymbols
import android.os.Build
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.view.ActionMode
import android.widget.TextView
import androidx.compose.foundation.contextmenu.ContextMenuPopupPositionProvider
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.contextmenu.contextMenuGestures
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.unit.round
import androidx.core.text.PrecomputedTextCompat
import androidx.core.widget.TextViewCompat
import androidx.emoji2.text.flatbuffer.MetadataList
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.ui.callbacks.ActionRouter
import layout.ComposeNodes
import layout.ContextMenus
import layout.LayoutComposable
import material.Material3
import runtime.Composables
import java.io.Closeable
import java.io.IOException
import java.nio.ByteOrder
import java.nio.MappedByteBuffer

/**
 * Subclasses answer through canHandle whether a given type applies and produce an item from an
 * input through createItem.
 */
abstract class UiUtils {
    public abstract fun canHandle(type: Any?): Boolean
    public abstract fun createItem(item: Any?): Any?

    public companion object {

        // Shows an alert dialog. Two action lambdas built from onChoice with arguments 0 and 1
        // fill its button slots, ComposableLambdaCache.versionText and a text lambda holding the
        // UriHandler fill other slots, and onDismiss is passed first.
        @JvmStatic
        public fun ChoiceDialog(onChoice: (Any?) -> Unit, onDismiss: () -> Unit, composer: Composer, changed: Int) {
            composer.startRestartGroup(1084311163)
            // changedInstance gives 4 for a new instance or 2 for the same one in the first slot,
            // and 32 or 16 in the second. For example, both unchanged with changed = 0 gives 2 or
            // 16 = 18.
            val dirty = changed or (if (composer.changedInstance(onChoice)) 4 else 2) or (if (composer.changedInstance(onDismiss)) 32 else 16)
            // Mask 0x13 keeps bit 0 and the low bit of each slot. The result equals 18 only when
            // both low bits are set and bit 0 is clear.
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Reads the UriHandler from the composition locals and hands it to the text
                // content lambda.
                val uriHandler = composer.consume(LocalUriHandler) as UriHandler
                Material3.AlertDialog(onDismiss, Composables.rememberComposableLambda(-1293111101, ActionRowLambda(onChoice, 0), composer), null,
                    Composables.rememberComposableLambda(1694713797, ActionRowLambda(onChoice, 1), composer), null, ComposableLambdaCache.versionText,
                    Composables.rememberComposableLambda(1881483848, DialogTextContent(0, uriHandler), composer), null, 0L, 0L, 0L, 0L, 0.0f, null, composer,
                    dirty shr 3 and 0xe or 0x1b0c30, 16276)
            }
            // endRestartGroup returns null when nothing in the group needs restarting. Only a
            // non-null scope receives the restart lambda, which is built from the original changed
            // value.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(DispatchLambda2(changed, 0, onChoice, onDismiss) as (Composer, Int) -> Unit)
            }
        }

        // Emits no UI. It opens a restart group, applies the same skip test to preferences and
        // onSettings, and closes the group. The two branches differ only in building ActionLambda
        // with 1 after skipping and 0 otherwise.
        @JvmStatic
        public fun PreferencesScreen(preferences: AdChoiceStore, onSettings: () -> Unit, composer: Composer, changed: Int) {
            composer.startMarker()
            if ((((if (composer.changedInstance(preferences)) 4 else 2) or changed or (if (composer.changedInstance(onSettings)) 32 else 16)) and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
                val scope = composer.endRestartGroup()
                if (scope != null) {
                    scope.updateScope(ActionLambda(preferences, onSettings, changed, 1) as (Composer, Int) -> Unit)
                    return
                }
            } else {
                val scope = composer.endRestartGroup()
                if (scope != null) {
                    scope.updateScope(ActionLambda(preferences, onSettings, changed, 0) as (Composer, Int) -> Unit)
                }
            }
        }

        // Opens the restart group that both branches of PreferencesScreen close.
        private fun Composer.startMarker() {
            startRestartGroup(-1106917236)
        }

        // Remembers whether the current lifecycle is at RESUMED or later and registers a
        // disposable effect on that lifecycle. choice and enabled feed only the skip test and the
        // restart lambda.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        public fun ChoiceLifecycleEffect(choice: Choice, enabled: Boolean, composer: Composer, changed: Int) {
            composer.startRestartGroup(-634628957)
            // changed compares by equality, unlike the identity checks of changedInstance, so an
            // equal but new choice counts as unchanged.
            if ((((if (composer.changed(choice)) 4 else 2) or changed or (if (composer.changed(enabled)) 32 else 16)) and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
                val scope = composer.endRestartGroup()
                if (scope != null) {
                    scope.updateScope(ToggleLambda(choice, enabled, changed, 1) as (Composer, Int) -> Unit)
                    return
                }
            } else {
                val context = composer.consume(LocalContext) as Context
                val lifecycle = (composer.consume(LocalLifecycleOwner) as LifecycleOwner).lifecycle
                composer.startReplaceGroup(86878328)
                val lifecycleChanged = composer.changed(lifecycle)
                var resumedState = composer.rememberedValue()
                val empty = Composer.Empty
                // A new flag state is created whenever the lifecycle object differs from the
                // stored one. It is seeded from the lifecycle's current state, so an owner in
                // STARTED starts at false.
                if (lifecycleChanged || resumedState == empty) {
                    resumedState = mutableStateOf(lifecycle.currentState >= Lifecycle.State.RESUMED, structuralEqualityPolicy())
                    composer.updateRememberedValue(resumedState)
                }
                val resumed = resumedState as MutableState<*>
                // Every replace group opened above must be closed by endReplaceGroup before the next group
                // opens.
                composer.endReplaceGroup()
                composer.startReplaceGroup(86882644)
                // The effect is rebuilt when either the flag state or the lifecycle instance
                // changed, and it receives both.
                val observerChanged = composer.changed(resumed) or composer.changedInstance(lifecycle)
                var effect = composer.rememberedValue()
                if (observerChanged || effect == empty) {
                    effect = ActionRouter(lifecycle, 4, resumed)
                    composer.updateRememberedValue(effect)
                }
                val disposableEffect = effect as (Any?) -> Any?
                composer.endReplaceGroup()
                // DisposableEffect is keyed on the lifecycle, so it is torn down and restarted with the new
                // effect when the owner changes.
                Composables.DisposableEffect(lifecycle, disposableEffect, composer)
                ChoiceDefaults.DEFAULT
                // Reading the state ties this scope to the resumed flag.
                resumed.value as Boolean
                // The restart lambda is built with 0 here and with 1 on the skipped path.
                val scope = composer.endRestartGroup()
                if (scope != null) {
                    scope.updateScope(ToggleLambda(choice, enabled, changed, 0) as (Composer, Int) -> Unit)
                }
            }
        }

        // Draws onDraw behind a Spacer laid out with the given modifier. The modifier is compared
        // by equality and onDraw by identity.
        @JvmStatic
        public fun DrawingSpacer(modifier: Modifier, onDraw: (DrawScope) -> Unit, composer: Composer, changed: Int) {
            composer.startRestartGroup(-932836462)
            if ((((if (composer.changed(modifier)) 4 else 2) or changed or (if (composer.changedInstance(onDraw)) 32 else 16)) and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                LayoutComposable.Spacer(composer, modifier.drawBehind(onDraw))
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // changed or 1 sets bit 0, which the skip test never lets equal 18. The rerun
                // therefore always composes.
                scope.updateScope { c, _ -> DrawingSpacer(modifier, onDraw, c, updateChangedFlags(changed or 1)) }
            }
        }

        @JvmStatic
        public fun StateBoundContent(state: ContextMenuState, onRetry: () -> Unit, modifier: Modifier?, content: (ContextMenuScope) -> Unit, composer: Composer, changed: Int) {
            var modifier = modifier
            composer.startRestartGroup(645832757)
            // Each slot is checked only when the caller left its bits at zero; otherwise the
            // caller's bits are kept. The third slot is always given 0x180, so it always matches
            // the skip pattern.
            val dirty = if ((changed and 6) == 0) (if (composer.changed(state)) 4 else 2) or changed else changed
            var dirty2 = (if ((changed and 0x30) == 0) dirty or (if (composer.changedInstance(onRetry)) 32 else 16) else dirty) or 0x180
            if ((changed and 0xc00) == 0) {
                dirty2 = dirty2 or (if (composer.changedInstance(content)) 2048 else 1024)
            }
            // 0x493 keeps bit 0 and the low bit of all four slots. For example, state same (2),
            // onRetry same (16), the fixed 0x180 and content same (1024) give 2 + 16 + 128 + 1024
            // = 1170 after masking.
            if ((dirty2 and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                modifier = Modifier
                val current = state.status
                // Any state other than Status.Open emits nothing. It returns early with its own restart
                // lambda, so the common restart at the end is not registered.
                if (current !is ContextMenuState.Status.Open) {
                    val scope = composer.endRestartGroup()
                    if (scope != null) {
                        scope.updateScope { c, _ -> StateBoundContent(state, onRetry, null, content, c, updateChangedFlags(changed or 1)) }
                        return
                    }
                    return
                }
                val stateChanged = composer.changed(current)
                var items = composer.rememberedValue()
                // The position provider is rebuilt only when the current Open value changes, not on
                // every recomposition.
                if (stateChanged || items == Composer.Empty) {
                    // Rounds the open offset to whole pixels for the popup's position provider.
                    items = ContextMenuPopupPositionProvider(current.offset.round())
                    composer.updateRememberedValue(items)
                }
                // dirty2 and 0x1ff0 passes bits 4 to 12 on to the popup: onRetry, the fixed third
                // slot and content.
                ContextMenus.ContextMenuPopup(items as ContextMenuPopupPositionProvider, onRetry, content, composer, dirty2 and 0x1ff0)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> StateBoundContent(state, onRetry, modifier, content, c, updateChangedFlags(changed or 1)) }
            }
        }

        // Emits a box node and composes loading first, then StateBoundContent, inside it. The
        // node's modifier always starts from Modifier; the modifier argument is kept only for the
        // restart lambda after a skip.
        @JvmStatic
        public fun StateBoundLayout(state: ContextMenuState, onRetry: () -> Unit, content: (ContextMenuScope) -> Unit, modifier: Modifier, enabled: Boolean, loading: ComposableLambda, composer: Composer, changed: Int) {
            composer.startRestartGroup(-84584070)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(state)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onRetry)) 32 else 16)
            }
            // The fourth slot is fixed at 0xc00. enabled uses 16384 or 8192 and loading uses
            // 131072 or 65536, keeping three bits per slot.
            var dirty2 = (if ((changed and 0x180) == 0) dirty or (if (composer.changedInstance(content)) 256 else 128) else dirty) or 0xc00
            if ((changed and 0x6000) == 0) {
                dirty2 = dirty2 or (if (composer.changed(enabled)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty2 = dirty2 or (if (composer.changedInstance(loading)) 131072 else 65536)
            }
            val usedModifier: Modifier
            // 0x12493 keeps bit 0 and the low bit of all six slots. 74898 is 2 + 16 + 128 + 1024 +
            // 8192 + 65536, meaning every slot is unchanged and nothing is forced.
            if ((0x12493 and dirty2) == 74898 && composer.skipping) {
                composer.skipToGroupEnd()
                usedModifier = modifier
            } else {
                usedModifier = Modifier
                // Gestures that open the menu are attached only when enabled is true; otherwise
                // the box gets the plain Modifier.
                val pointerModifier: Modifier = if (enabled) usedModifier.contextMenuGestures(state) else usedModifier
                val measurePolicy = LayoutComposable.maybeCachedBoxMeasurePolicy(Alignment.TopStart, true)
                val compoundKey = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(pointerModifier)
                val constructor = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeNodes.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                ComposeNodes.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompoundKey = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != compoundKey) {
                    ComposeNodes.setCompositeKeyHash(compoundKey, composer, compoundKey, setCompoundKey)
                }
                ComposeNodes.set(composer, materialized, ComposeUiNode.SetModifier)
                // Shifts loading's slot down into the first slot. For example, 65536 shr 15 = 2.
                loading.invoke(composer, dirty2 shr 15 and 0xe)
                // Keeps the state and onRetry bits and moves content's bits up into the fourth
                // slot, which matches StateBoundContent's content check. For example, 256 shl 3 =
                // 2048.
                StateBoundContent(state, onRetry, null, content, composer, (dirty2 and 0x7e) or (dirty2 shl 3 and 0x1c00))
                // Closes the node opened by startReusableNode().
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> StateBoundLayout(state, onRetry, content, usedModifier, enabled, loading, c, updateChangedFlags(changed or 1)) }
            }
        }

        // With no pending exception, a failure in close propagates. With one, the close failure is
        // added to it as suppressed and nothing new is thrown. A null closeable does nothing.
        @JvmStatic
        public fun closeWithSuppressed(closeable: Closeable?, thrown: Throwable?) {
            if (closeable != null) {
                if (thrown == null) {
                    closeable.close()
                    return
                }
                try {
                    closeable.close()
                } catch (t2: Throwable) {
                    thrown.addSuppressed(t2)
                }
            }
        }

        // On API 28 and later, copies the view's own metrics params. Below that, builds params
        // from a copy of the paint, the view's break strategy and hyphenation frequency, and a
        // chosen direction heuristic.
        @JvmStatic
        public fun createTextLayoutParams(textView: TextView): PrecomputedTextCompat.Params {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return PrecomputedTextCompat.Params(textView.textMetricsParams)
            }
            val text = TextPaint(textView.paint)
            // Kept when no branch overrides it, including when layoutDirection is not 1 and
            // textDirection falls outside 2 to 7.
            var textDirectionHeuristic: TextDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR
            val breakStrategy = textView.breakStrategy
            val hyphenationFrequency = textView.hyphenationFrequency
            // Password text always gets the LTR heuristic.
            if (textView.transformationMethod is PasswordTransformationMethod) {
                textDirectionHeuristic = TextDirectionHeuristics.LTR
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && (textView.inputType and 0xF) == 3) {
                val directionality = Character.getDirectionality(DecimalFormatSymbols.getInstance(textView.textLocale).digitStrings[0].codePointAt(0))
                if (directionality != 1.toByte() && directionality != 2.toByte()) {
                    textDirectionHeuristic = TextDirectionHeuristics.LTR
                } else {
                    textDirectionHeuristic = TextDirectionHeuristics.RTL
                }
            } else {
                val layoutDirection = textView.layoutDirection == 1
                // Each textDirection value from 2 to 7 picks one fixed heuristic. Any other value
                // uses FIRSTSTRONG_RTL only when layoutDirection equals 1.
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
                        if (layoutDirection) {
                            textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL
                        }
                    }
                }
            }
            // The builder receives the copied paint, so later changes to the view's paint do not
            // reach these params.
            return PrecomputedTextCompat.Params.Builder(text).setTextDirection(textDirectionHeuristic).setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).build()
        }

        // Works on a duplicate, so the caller's position and byte order stay as they were. It
        // finds the directory entry with the matching tag and scans that table's data maps for
        // either of two tags, returning a MetadataList rooted at the first match. Every other
        // outcome throws IOException.
        @JvmStatic
        @Throws(IOException::class)
        public fun readEmojiMetadata(byteBuffer: MappedByteBuffer?): MetadataList {
            val buffer = byteBuffer!!.duplicate()
            buffer.order(ByteOrder.BIG_ENDIAN)
            // Skips four bytes to reach the 16-bit table count.
            buffer.position(buffer.position() + 4)
            // and 65535 reads the short as unsigned, so 0xFFFF becomes 65535 rather than -1, and
            // the limit of 100 then rejects it.
            val numTables = buffer.getShort().toInt() and 65535
            if (numTables > 100) {
                throw IOException("Cannot read metadata.")
            }
            // Six more bytes precede the first directory record. Each record is 16 bytes: tag,
            // four skipped bytes, offset, four skipped bytes.
            buffer.position(buffer.position() + 6)
            // Offset of the font's 'meta' table, -1 when it has none.
            var tableBase = -1L
            for (table in 0 until numTables) {
                val tag = buffer.getInt()
                buffer.position(buffer.position() + 4)
                // The offset is read as an unsigned 32-bit value into a Long.
                val offset = buffer.getInt().toLong() and 0xFFFFFFFFL
                buffer.position(buffer.position() + 4)
                if (1835365473 == tag) {
                    tableBase = offset
                    break
                }
            }
            if (tableBase != -1L) {
                // Directory offsets count from the buffer's start. Adding this difference to the
                // position moves it to tableBase, backward if needed.
                val skip = (tableBase - buffer.position()).toInt()
                buffer.position(buffer.position() + skip)
                // Skips 12 bytes to reach the unsigned count of data maps.
                buffer.position(buffer.position() + 12)
                val dataMapCount = buffer.getInt().toLong() and 0xFFFFFFFFL
                var i = 0
                // Each data-map record is 12 bytes: tag, offset from the table start, and a third
                // int that is read and dropped.
                while (i < dataMapCount) {
                    val tag = buffer.getInt()
                    val subTableBase = buffer.getInt().toLong() and 0xFFFFFFFFL
                    buffer.getInt()
                    // Only the 'Emji' and 'emji' entries hold the emoji metadata.
                    if (1164798569 != tag && 1701669481 != tag) {
                        i++
                        continue
                    }
                    // Sub-table offsets are relative to the table, hence the sum with tableBase.
                    buffer.position((subTableBase + tableBase).toInt())
                    val newBuffer = MetadataList()
                    // The metadata is little-endian, so the byte order switches before the root
                    // offset is read.
                    buffer.order(ByteOrder.LITTLE_ENDIAN)
                    // The absolute getInt does not advance the position. For example, 16 read at
                    // position 1000 gives a root offset of 1016.
                    val rootOffset = buffer.getInt(buffer.position()) + buffer.position()
                    // The table keeps the buffer and root offset, and reads its vtable from there.
                    newBuffer.__init(rootOffset, buffer)
                    return newBuffer
                }
            }
            // Reached when no directory entry matches or no data map carries either tag.
            throw IOException("Cannot read metadata.")
        }

        // Rejects negative heights. On API 28 and later, the platform setter applies the height.
        // Earlier versions set the top padding to heightPx plus ascent, or plus top when font
        // padding is included; for example, ascent -20 and heightPx 30 give 10. A height not
        // larger than that metric leaves the padding unchanged.
        @JvmStatic
        public fun setTopPaddingToFirstLine(textView: TextView?, heightPx: Int) {
            var baseline: Int
            if (heightPx < 0) {
                throw IllegalArgumentException()
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                textView!!.firstBaselineToTopHeight = heightPx
            } else {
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

        // Sets the bottom padding to heightPx minus descent, or minus bottom when font padding is
        // included, on every API level. For example, descent 5 and heightPx 12 give 7. A height
        // not larger than that metric leaves the padding unchanged.
        @JvmStatic
        public fun setBottomPaddingToLastLine(textView: TextView?, heightPx: Int) {
            var baseline: Int
            if (heightPx < 0) {
                throw IllegalArgumentException()
            }
            val fontMetrics = textView!!.getPaint().getFontMetricsInt()
            baseline = fontMetrics.descent
            if (textView.getIncludeFontPadding()) {
                baseline = fontMetrics.bottom
            }
            if (heightPx > Math.abs(baseline)) {
                baseline = heightPx - baseline
                textView.setPadding(textView.paddingLeft, textView.paddingTop, textView.paddingRight, baseline)
            }
        }

        // getFontMetricsInt(null) returns the font's recommended line spacing. The difference is
        // added as extra spacing with multiplier 1: a font spacing of 19 with heightPx 24 adds 5,
        // and a smaller height gives a negative extra.
        @JvmStatic
        public fun setLineSpacingToHeight(textView: TextView?, heightPx: Int) {
            if (heightPx < 0) {
                throw IllegalArgumentException()
            }
            val baseline = textView!!.getPaint().getFontMetricsInt(null)
            if (heightPx != baseline) {
                textView.setLineSpacing((heightPx - baseline).toFloat(), 1f)
            }
        }

        // A null callback fails at the !! with a NullPointerException before the compat call is
        // made.
        @JvmStatic
        public fun unwrapCallback(callback: ActionMode.Callback?): ActionMode.Callback? {
            // Only TextViewCompat's own wrapper is unwrapped. Any other callback is returned unchanged.
            return TextViewCompat.unwrapCustomSelectionActionModeCallback(callback!!)
        }

        @JvmStatic
        public fun wrapCallback(callback: ActionMode.Callback?, textView: TextView): ActionMode.Callback? {
            // Wrapping applies only on API 26 and 27. An existing wrapper is not wrapped again, and
            // null passes through.
            return TextViewCompat.wrapCustomSelectionActionModeCallback(textView, callback)
        }
    }
}
