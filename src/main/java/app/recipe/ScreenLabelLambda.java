/*
 * Renders the captured label in one of nine ways, chosen by variant, when Compose calls this
 * lambda with the Composer and changed flags. Every branch first applies the same skip test before
 * drawing anything. Variants 0 and 1 format the label into string resources, and variant 2 shows
 * it unchanged. Variant 3 falls back to a resource when the label is blank. Variants 4 and 7 show
 * a localized value from RecipeUiKt, and variant 5 draws small black padded text. Variant 6 draws
 * an icon whose description depends on the label, and the default draws padded body-large text.
 */
package app.recipe;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AccountCircleKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.font.FontFamily;
import graphics.ColorBlack;
import graphics.SolidColorBrush;
import icons.IconHolder;
import material.IconComposable;
import material.TextComposable;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import res.StringResources;
import androidx.compose.ui.graphics.vector.PathBuilder;
import kotlin.text.StringsKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;
import ui.Paddings;
import androidx.compose.ui.unit.TextUnitKt;
import vector.VectorIconBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;

public final class ScreenLabelLambda implements Function2 {
    public final int variant;
    public final String label;

    public ScreenLabelLambda(String str, int i2) {
        this.variant = i2;
        this.label = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String text;
        ImageVector icon;
        Composer composer = (Composer) obj;
        Modifier.Companion companion = Modifier.Companion;
        String str = this.label;
        // Every branch, including a skipped one, returns this Unit.
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                // The body runs unless the low two flag bits equal 2 and the composer allows
                // skipping. For example, flags 2 while skipping take the skip path, while flags 3,
                // or flags 2 when not skipping, draw the text. skipToGroupEnd moves the composer
                // past this group without emitting anything.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // stringResource fills the resource's format placeholder with the label.
                    // Variant 1 does the same with a different resource.
                    TextComposable.Text(StringResources.stringResource(2131624026, new Object[]{str}, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 1:
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    TextComposable.Text(StringResources.stringResource(2131624025, new Object[]{str}, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 2:
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // The label is shown exactly as captured, with no resource lookup.
                    TextComposable.Text(str, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 3:
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // The replace group wraps the branch that may call stringResource. The
                    // composable call then sits in its own group even when the label changes
                    // between blank and non-blank.
                    composer.startReplaceGroup(671783597);
                    // isBlank is true for an empty label or one made only of whitespace, such as "
                    // ". Both cases show the fallback resource.
                    if (StringsKt.isBlank(str)) {
                        text = StringResources.stringResource(2131624158, composer);
                    } else {
                        text = str;
                    }
                    composer.endReplaceGroup();
                    // Unlike the other text branches, this one passes FontFamily.Default
                    // explicitly.
                    TextComposable.Text(text, null, 0L, 0L, null, FontFamily.Companion.getDefault(), 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131006);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 4:
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Variants 4 and 7 are identical: both show the value that
                    // rememberLocalizedValue returns for the label.
                    TextComposable.Text(RecipeUiKt.rememberLocalizedValue(str, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 5:
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    long colors = ColorBlack.black;
                    long textSize = TextUnitKt.getSp(11);
                    // Draws the label in black at 11 sp, with padding built from 10 and 5.
                    TextComposable.Text(this.label, Paddings.padding(Modifier.Companion, 10, 5), colors, textSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3504, 0, 131056);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 6:
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // isBlank is computed once and decides both which icon is drawn and which
                    // description it gets.
                    boolean isBlank = StringsKt.isBlank(str);
                    if (isBlank) {
                        // IconHolder.loginIcon caches the login icon. The first blank render
                        // builds it and stores it, and later blank renders reuse the stored
                        // vector.
                        ImageVector cachedIcon = IconHolder.loginIcon;
                        if (cachedIcon != null) {
                            icon = cachedIcon;
                        } else {
                            // The icon is named Filled.Login and uses a 24 by 24 size and
                            // viewport.
                            VectorIconBuilder builder = new VectorIconBuilder("Filled.Login", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int tint = VectorKt.getDefaultFillType();
                            SolidColorBrush solidColorBrush = new SolidColorBrush(ColorBlack.black);
                            PathBuilder pathBuilder = new PathBuilder();
                            // Two closed subpaths in the 24-unit viewport. The first is an arrow
                            // whose tip is at (16, 12). The second is a frame along the right
                            // edge, from x 12 to x 22.
                            pathBuilder.moveTo(11.0f, 7.0f);
                            pathBuilder.lineTo(9.6f, 8.4f);
                            pathBuilder.lineToRelative(2.6f, 2.6f);
                            pathBuilder.horizontalLineTo(2.0f);
                            pathBuilder.verticalLineToRelative(2.0f);
                            pathBuilder.horizontalLineToRelative(10.2f);
                            pathBuilder.lineToRelative(-2.6f, 2.6f);
                            pathBuilder.lineTo(11.0f, 17.0f);
                            pathBuilder.lineToRelative(5.0f, -5.0f);
                            pathBuilder.lineTo(11.0f, 7.0f);
                            pathBuilder.close();
                            pathBuilder.moveTo(20.0f, 19.0f);
                            pathBuilder.horizontalLineToRelative(-8.0f);
                            pathBuilder.verticalLineToRelative(2.0f);
                            pathBuilder.horizontalLineToRelative(8.0f);
                            pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                            pathBuilder.verticalLineTo(5.0f);
                            pathBuilder.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                            pathBuilder.horizontalLineToRelative(-8.0f);
                            pathBuilder.verticalLineToRelative(2.0f);
                            pathBuilder.horizontalLineToRelative(8.0f);
                            pathBuilder.verticalLineTo(19.0f);
                            pathBuilder.close();
                            VectorIconBuilder.addPath(builder, pathBuilder.getNodes(), solidColorBrush);
                            ImageVector builtIcon = builder.build();
                            IconHolder.loginIcon = builtIcon;
                            icon = builtIcon;
                        }
                    } else {
                        // A non-blank label gets the stock AccountCircle icon instead.
                        icon = AccountCircleKt.getAccountCircle(Icons.Filled.INSTANCE);
                    }
                    // Each branch opens its own replace group with a distinct key, so Compose
                    // keeps the two stringResource calls apart when blankness changes. str is
                    // reused from here on as the content description.
                    if (isBlank) {
                        composer.startReplaceGroup(2024894252);
                        str = StringResources.stringResource(2131624272, composer);
                    } else {
                        composer.startReplaceGroup(2024895647);
                        // For a label such as "abc", the description is this resource formatted
                        // with "abc".
                        str = StringResources.stringResource(2131624160, new Object[]{str}, composer);
                    }
                    composer.endReplaceGroup();
                    // Draws the chosen icon, with str as its content description.
                    IconComposable.Icon(icon, str, null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 7:
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    TextComposable.Text(RecipeUiKt.rememberLocalizedValue(str, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            default:
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Default branch: padding of 16, with the text style taken from the bodyLarge
                    // entry of the LocalTypography value that composer.consume returns.
                    Modifier paddedModifier = Paddings.padding(companion, 16);
                    TextStyle textStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyLarge();
                    TextComposable.Text(this.label, paddedModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 48, 0, 65532);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
        }
        return unit;
    }
}
