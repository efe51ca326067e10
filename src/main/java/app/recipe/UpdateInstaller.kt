package app.recipe

import android.app.Application
import java.io.File

// The least of UpdateInstaller (issue 11) that RecipeViewModel and ActionRunner need: the context
// and the directory the verified update file lies in.
class UpdateInstaller(@JvmField val context: Application) {
    val dir: File = File(context.filesDir, "updates")
}
