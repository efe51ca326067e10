package app.recipe

import android.app.Application
import java.io.File
import java.io.IOException
import okhttp3.OkHttpClient

/** The update directory, its HTTP client and the checks a downloaded update file must pass. */
class UpdateInstaller(@JvmField val context: Application) {
    /** The only directory update files are written to; the FileProvider's update_paths serves it. */
    @JvmField val dir: File = File(context.filesDir, "updates")
    @JvmField val httpClient: OkHttpClient = OkHttpClient()

    /** Removes files left by an earlier download, so only the file being written lies here. */
    fun prepareDirectory() {
        dir.listFiles()?.forEach { if (it.isFile && !it.delete()) throw IOException("Не удалось очистить папку обновления") }
    }

    companion object {
        @JvmStatic
        fun decodeSha256(store: UpdateInstaller, hex: String): ByteArray {
            if (!hex.matches(Regex("[0-9a-fA-F]{64}"))) throw IOException("Неверная контрольная сумма обновления")
            return ByteArray(32) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
        }

        /** The file must be an APK of this app with the version the manifest announced. */
        @JvmStatic
        fun verifyApk(store: UpdateInstaller, file: File, update: AppUpdate) {
            val info = store.context.packageManager.getPackageArchiveInfo(file.path, 0)
            if (info == null || info.packageName != store.context.packageName ||
                info.longVersionCode != update.latestVersionCode.toLong()
            ) {
                throw IOException("Файл обновления не подходит к приложению")
            }
        }
    }
}
