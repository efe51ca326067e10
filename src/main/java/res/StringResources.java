package res;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AccountCircleKt;
import androidx.compose.material.icons.filled.RestaurantMenuKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.VectorPainterKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;

/** Bridge to Compose's stringResource for code that passes the Composer by hand. */
public final class StringResources {
    private StringResources() {
    }

    public static String getString(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static String getFormattedString(int id, Object[] formatArgs, Composer composer) {
        return StringResources_androidKt.stringResource(id, formatArgs, composer, 0);
    }

    /** The account icon (Icons.Filled.AccountCircle) shown beside a signed-in user's name. */
    public static ImageVector defaultIcon() {
        return AccountCircleKt.getAccountCircle(Icons.Filled.INSTANCE);
    }

    /**
     * The app logo's painter (the sign-in dialog's title row). The code names its drawable by an id that
     * no resource here holds, so the RestaurantMenu icon stands for it.
     */
    public static Painter appLogo(Composer composer) {
        return VectorPainterKt.rememberVectorPainter(RestaurantMenuKt.getRestaurantMenu(Icons.Filled.INSTANCE), composer, 0);
    }
}
