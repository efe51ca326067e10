/*
 * Provides three composable slot functions for Coil's SubcomposeAsyncImage, chosen by variant and
 * called with the image scope, painter state, Composer and changed bitmask. Variant 0 takes a
 * Loading state and emits a full-size centered box holding a 34 dp circular progress indicator.
 * Variant 1 takes an Error state and renders the scope's image content. Any other variant takes a
 * Success state and emits an empty full-size box. Each branch skips to its group end when its
 * changed bits mark the inputs unchanged and the composer is skipping, and the file suppressions
 * allow the internal Compose node APIs used here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalComposeUiApi::class, InternalComposeApi::class)

package app.recipe

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import layout.ComposeNodes
import layout.LayoutComposable
import material.Material3

/**
 * The variant is fixed at construction and selects one of the three branches on every invocation.
 */
class SubcomposeImageLambda(
    @JvmField val variant: Int,
) : Function4<Any?, Any?, Any?, Any?, Any> {
    /**
     * All four arguments are untyped and each branch casts them, so a state of the wrong type
     * throws ClassCastException. Every branch returns Unit.
     */
    override fun invoke(scope: Any?, state: Any?, composer: Any?, changed: Any?): Any {
        when (variant) {
            0 -> {
                val androidMdl = scope as SubcomposeAsyncImageScope
                val loadState = state as AsyncImagePainter.State.Loading
                val compose = composer as Composer
                val bits = (changed as Number).toInt()
                // Takes this path only when bit 0x80 of changed is set, bit 0x01 is clear and
                // compose.skipping returns true; e.g. 0x80 qualifies, 0x81 never does.
                if ((bits and 0x81) == 0x80 && compose.skipping) {
                    compose.skipToGroupEnd()
                } else {
                    // Full-size box node holding a sized progress indicator
                    val modifierCompanion = Modifier
                    val fillModifier: Modifier = Modifier.fillMaxSize()
                    // The measure policy comes from a helper that may hand back a cached instance
                    // for center alignment.
                    val measurePolicy = LayoutComposable.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    // The key hash and composition local map are read before startReusableNode, so
                    // they reflect the enclosing group rather than the new node.
                    val keyHash = compose.compoundKeyHash
                    val localMap = compose.currentCompositionLocalMap
                    val materialized = compose.materialize(fillModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    compose.startReusableNode()
                    // On first composition the node is created from the factory; on recomposition
                    // the existing node is reused through useNode.
                    if (compose.inserting) {
                        compose.createNode(nodeFactory)
                    } else {
                        compose.useNode()
                    }
                    // The measure policy and composition locals are applied on every pass that
                    // reaches this point, not only on insertion.
                    ComposeNodes.set(compose, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    ComposeNodes.set(compose, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val keyHashSetter = ComposeUiNode.SetCompositeKeyHash
                    // The setter runs while inserting, or when the remembered value no longer equals
                    // the keyHash read before startReusableNode().
                    if (compose.inserting || compose.rememberedValue() != keyHash) {
                        ComposeNodes.setCompositeKeyHash(keyHash, compose, keyHash, keyHashSetter)
                    }
                    ComposeNodes.set(compose, materialized, ComposeUiNode.SetModifier)
                    // The indicator is 34 dp with stroke 3f; the remaining arguments are passed
                    // unchanged.
                    Material3.CircularProgressIndicator(modifierCompanion.size(34.dp), 0L, 3f, 0L, 0, compose, 390, 26)
                    // endNode closes the node opened by startReusableNode, so the indicator above
                    // becomes its child.
                    compose.endNode()
                }
                return Unit
            }
            1 -> {
                val mdl = scope as SubcomposeAsyncImageScope
                val failure = state as AsyncImagePainter.State.Error
                val compose = composer as Composer
                val rawBits = (changed as Number).toInt()
                // If neither bit 2 nor bit 4 is set, one is added from compose.changed(mdl): 4 when
                // true, 2 otherwise; e.g. 0 becomes 4 or 2.
                val bits = if ((rawBits and 6) == 0) {
                    rawBits or if (compose.changed(mdl)) 4 else 2
                } else {
                    rawBits
                }
                // Skipping needs bit 0x02 set, which the step above adds when compose.changed(mdl)
                // is false, plus 0x80 set and 0x01 clear. For example, 0x82 can skip, but 0x84
                // cannot.
                if ((bits and 0x83) == 0x82 && compose.skipping) {
                    compose.skipToGroupEnd()
                } else {
                    // Only bits 0x2, 0x4 and 0x8 are passed on; for example, bits 0x86 become 0x6.
                    LayoutComposable.SubcomposeAsyncImageContent(mdl, null, null, null, null, null, 0.0f, false, compose, bits and 0xe)
                }
                return Unit
            }
            else -> {
                val androidMdl = scope as SubcomposeAsyncImageScope
                val success = state as AsyncImagePainter.State.Success
                val compose = composer as Composer
                val bits = (changed as Number).toInt()
                // This uses the same skip rule as variant 0.
                if ((bits and 0x81) == 0x80 && compose.skipping) {
                    compose.skipToGroupEnd()
                } else {
                    LayoutComposable.Box(Modifier.fillMaxSize(), compose, 6)
                }
                return Unit
            }
        }
    }

    /**
     * These are shared instances: content runs variant 0, error runs variant 1 and placeholder
     * runs variant 2.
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
