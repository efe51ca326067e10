/*
 * An IOException with a fixed message and no cause; since it extends IOException, catch blocks for
 * IOException also catch it.
 */
package app.recipe;

import java.io.IOException;

public final class SessionExpiredException extends IOException {
    public SessionExpiredException() {
        super("\u0421\u0435\u0441\u0441\u0438\u044f SWIPA \u0438\u0441\u0442\u0435\u043a\u043b\u0430 \u0438\u043b\u0438 \u043d\u0435 \u043c\u043e\u0436\u0435\u0442 \u0431\u044b\u0442\u044c \u0431\u0435\u0437\u043e\u043f\u0430\u0441\u043d\u043e \u043f\u0440\u043e\u0434\u043b\u0435\u043d\u0430. \u0412\u043e\u0439\u0434\u0438\u0442\u0435 \u0441\u043d\u043e\u0432\u0430.");
    }
}
