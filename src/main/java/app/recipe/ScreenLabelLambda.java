package app.recipe;

import core.UnitValue;
import font.TextStyles;
import functions.SuspendBlock;
import graphics.ColorBlack;
import graphics.SolidColorBrush;
import icons.IconHolder;
import material.IconComposable;
import material.TextComposable;
import material.TextStyleHolder;
import material.TextStyleLocal;
import res.StringResources;
import runtime.IconPathBuilder;
import runtime.UiComposer;
import strings.StringEmptyCheck;
import typography.TextAppearance;
import ui.ModifierCompanion;
import ui.UiModifier;
import units.TextSizes;
import vector.VectorIcon;
import vector.VectorIconBuilder;
import vector.VectorSizes;

/**
 * One composable label per variant. The constructor's int picks the branch, and any value above 7
 * falls to the default branch. invoke expects the composer first and a Number of change flags
 * second; other types throw ClassCastException.
 */
public final class ScreenLabelLambda implements SuspendBlock {
    public final int variant;
    public final String label;

    public ScreenLabelLambda(String str, int i2) {
        this.variant = i2;
        this.label = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String text;
        VectorIcon icon;
        UiComposer composer = (UiComposer) obj;
        ModifierCompanion companion = ModifierCompanion.instance;
        String str = this.label;
        UnitValue unit = UnitValue.instance;
        switch (this.variant) {
            case 0:
                // Renders unless the low two bits of the flags equal 2 and the composer reports it
                // may skip. Every branch uses this same test, and otherwise skips the whole group.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.skipping()) {
                    // The label is the only format argument for this resource string.
                    TextComposable.Text(StringResources.getFormattedString(2131624026, new Object[]{str}, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipCurrentGroup();
                }
                break;
            case 1:
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.skipping()) {
                    TextComposable.Text(StringResources.getFormattedString(2131624025, new Object[]{str}, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipCurrentGroup();
                }
                break;
            case 2:
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.skipping()) {
                    TextComposable.Text(str, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipCurrentGroup();
                }
                break;
            case 3:
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.skipping()) {
                    // This replace group brackets the conditional resource read so that both
                    // outcomes use one group slot. Start and end must stay paired.
                    composer.startReplaceGroup(671783597);
                    // A blank or empty label shows a fixed resource string instead of the label.
                    if (StringEmptyCheck.isBlankOrEmpty(str)) {
                        text = StringResources.getString(2131624158, composer);
                    } else {
                        text = str;
                    }
                    composer.endGroup(false);
                    TextComposable.Text(text, null, 0L, 0L, null, TextStyles.defaultStyle, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131006);
                } else {
                    composer.skipCurrentGroup();
                }
                break;
            case 4:
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.skipping()) {
                    TextComposable.Text(LocaleHelper.rememberLocalizedValue(str, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipCurrentGroup();
                }
                break;
            case 5:
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.skipping()) {
                    long colors = ColorBlack.blackValue;
                    long textSize = TextSizes.textSizeOf(11);
                    // Draws the raw label in black at text size 11, without the resource lookups
                    // the other branches use.
                    TextComposable.Text(this.label, androidx.compose.foundation.layout.a_2.i(ModifierCompanion.instance, 10, 5), colors, textSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3504, 0, 131056);
                } else {
                    composer.skipCurrentGroup();
                }
                break;
            case 6:
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.skipping()) {
                    // The blank test decides both the icon and its content description, so it is
                    // computed once and used twice.
                    boolean isBlank = StringEmptyCheck.isBlankOrEmpty(str);
                    if (isBlank) {
                        // The icon is built lazily on first use and kept in IconHolder.loginIcon.
                        // Later blank-label renders reuse that instance.
                        VectorIcon cachedIcon = IconHolder.loginIcon;
                        if (cachedIcon != null) {
                            icon = cachedIcon;
                        } else {
                            // Size and viewport are both 24 by 24, and the path coordinates below
                            // are in that space.
                            VectorIconBuilder builder = new VectorIconBuilder("Filled.Login", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int tint = VectorSizes.defaultTint;
                            SolidColorBrush solidColorBrush = new SolidColorBrush(ColorBlack.black);
                            IconPathBuilder pathBuilder = new IconPathBuilder(4);
                            pathBuilder.moveTo(11.0f, 7.0f);
                            pathBuilder.lineTo(9.6f, 8.4f);
                            pathBuilder.relativeLineTo(2.6f, 2.6f);
                            pathBuilder.horizontalLineTo(2.0f);
                            pathBuilder.verticalLineTo(2.0f);
                            pathBuilder.relativeHorizontalLineTo(10.2f);
                            pathBuilder.relativeLineTo(-2.6f, 2.6f);
                            pathBuilder.lineTo(11.0f, 17.0f);
                            pathBuilder.relativeLineTo(5.0f, -5.0f);
                            pathBuilder.lineTo(11.0f, 7.0f);
                            pathBuilder.close();
                            pathBuilder.moveTo(20.0f, 19.0f);
                            pathBuilder.relativeHorizontalLineTo(-8.0f);
                            pathBuilder.verticalLineTo(2.0f);
                            pathBuilder.relativeHorizontalLineTo(8.0f);
                            pathBuilder.curveTo(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                            pathBuilder.relativeVerticalLineTo(5.0f);
                            pathBuilder.curveTo(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                            pathBuilder.relativeHorizontalLineTo(-8.0f);
                            pathBuilder.verticalLineTo(2.0f);
                            pathBuilder.relativeHorizontalLineTo(8.0f);
                            pathBuilder.relativeVerticalLineTo(19.0f);
                            pathBuilder.close();
                            VectorIconBuilder.addPath(builder, pathBuilder.nodes, solidColorBrush);
                            VectorIcon builtIcon = builder.build();
                            // Stored before use so the next blank-label render skips building the
                            // path.
                            IconHolder.loginIcon = builtIcon;
                            icon = builtIcon;
                        }
                    } else {
                        icon = StringResources.defaultIcon();
                    }
                    if (isBlank) {
                        // Each branch opens its own replace group with a distinct key. This keeps
                        // the composer's slots for the two resource reads apart when the label
                        // switches between blank and non-blank.
                        composer.startReplaceGroup(2024894252);
                        str = StringResources.getString(2131624272, composer);
                    } else {
                        composer.startReplaceGroup(2024895647);
                        str = StringResources.getFormattedString(2131624160, new Object[]{str}, composer);
                    }
                    composer.endGroup(false);
                    // At this point str holds the content description, not the label.
                    IconComposable.Icon(icon, str, null, 0L, composer, 0, 12);
                } else {
                    composer.skipCurrentGroup();
                }
                break;
            case 7:
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.skipping()) {
                    TextComposable.Text(LocaleHelper.rememberLocalizedValue(str, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipCurrentGroup();
                }
                break;
            default:
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.skipping()) {
                    // The default branch pads the label by 16 and styles it with the text style
                    // read from TextStyleLocal.
                    UiModifier paddedModifier = androidx.compose.foundation.layout.a_2.h(companion, 16);
                    TextAppearance textStyle = ((TextStyleHolder) composer.consume(TextStyleLocal.instance)).textStyle;
                    TextComposable.Text(this.label, paddedModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 48, 0, 65532);
                } else {
                    composer.skipCurrentGroup();
                }
                break;
        }
        // Every branch returns the unit value, including the ones that skip their group.
        return unit;
    }
}
