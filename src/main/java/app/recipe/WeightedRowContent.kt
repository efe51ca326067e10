/*
 * Composes a row by driving the Composer directly. It opens a row node, nests a column node with
 * weight 1 that shows a serif title and a bold subtitle, closes the column, then optionally adds a
 * text button before closing the row. p2 is the Composer and p3 the changed mask; p1 is not read.
 * Nodes are opened with startReusableNode and closed with endNode in strict nesting. Right after
 * each node is created or reused, its measure policy, composition locals, key hash and modifier
 * are set in that order. Both the subtitle text and the button depend on showSecondary.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalComposeUiApi::class, InternalComposeApi::class)

package app.recipe

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import layout.ComposeNodes
import layout.LayoutComposable
import material.ButtonComposable
import material.TextComposable
import res.StringResources

/**
 * Row with a weighted text column and, unless [showSecondary] is set, a trailing icon button.
 */
class WeightedRowContent(private val showSecondary: Boolean, private val content: () -> Any?) :
    (Any?, Any?, Any?) -> Any? {
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Skips when bit 16 is set and bit 1 is clear, for example changed 16 while the composer
        // is skipping; changed 17 or 0 always recompose.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val verticalAlignment = Alignment.CenterVertically
            val baseModifier = Modifier
            // The row policy, key hash, locals and modifier are read before the node opens, so
            // they describe the row's own position.
            val rowPolicy = LayoutComposable.rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer, 48)
            val rowHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowModifier = composer.materialize(baseModifier)
            val nodeFactory = ComposeUiNode.Constructor
            // Opens the row node, closed by the final endNode(). The column node opened below is
            // closed first.
            composer.startReusableNode()
            // A new node is created only while inserting; on recomposition the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            ComposeNodes.set(composer, rowPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            ComposeNodes.set(composer, rowLocals, setLocals)
            val setHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written on insertion, or when the remembered value differs from the
            // current hash.
            if (composer.inserting || composer.rememberedValue() != rowHash) {
                ComposeNodes.setCompositeKeyHash(rowHash, composer, rowHash, setHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            ComposeNodes.set(composer, rowModifier, setModifier)
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
            }
            // Weight 1.0 with fill set to true makes the column take all the width the button
            // leaves free.
            val layoutWeightElement = LayoutWeightElement(1.0f, true)
            // The column's values are gathered after the row node opens, so they belong to the
            // child position.
            val columnPolicy = LayoutComposable.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val columnHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = composer.materialize(layoutWeightElement)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposeNodes.set(composer, columnPolicy, setMeasurePolicy)
            ComposeNodes.set(composer, columnLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                ComposeNodes.setCompositeKeyHash(columnHash, composer, columnHash, setHash)
            }
            // The column's children follow in order: title, then subtitle.
            ComposeNodes.set(composer, columnModifier, setModifier)
            val title = StringResources.stringResource(2131624208, composer)
            val titleWeight = FontFamily.Serif
            TextComposable.Text(
                title,
                null,
                0L,
                ComposeNodes.sp(27),
                null,
                titleWeight,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                3072,
                0,
                130998,
            )
            // Declared without a value and assigned once in each branch before the text lookup.
            val subtitleId: Int
            // Each branch opens its own group key, and both are closed by the endReplaceGroup() after the
            // text lookup.
            if (showSecondary) {
                composer.startReplaceGroup(-397770007)
                subtitleId = 2131624266
            } else {
                composer.startReplaceGroup(-397768440)
                subtitleId = 2131624267
            }
            val subtitle = StringResources.stringResource(subtitleId, composer)
            composer.endReplaceGroup()
            val subtitleSize = ComposeNodes.sp(11)
            TextComposable.Text(
                subtitle,
                null,
                PantryUi.secondaryTextColor,
                subtitleSize,
                FontWeight.Bold,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                200064,
                0,
                131026,
            )
            // Closes the column node; the row stays open for the button.
            composer.endNode()
            // The button is wrapped in its own group whether it is shown or not, so the slot
            // layout around it is the same in both states.
            composer.startReplaceGroup(183929399)
            if (!showSecondary) {
                val icon = ButtonContents.iconContent
                ButtonComposable.TextButton(
                    content,
                    null,
                    false,
                    null,
                    null,
                    null,
                    icon,
                    composer,
                    805306368,
                    510,
                )
            }
            composer.endReplaceGroup()
            // Closes the row node opened at the start.
            composer.endNode()
        }
        return Unit
    }
}
