package app.focus

/** The string concatenation helpers the minifier outlined from ApkDownloader's file names. */
object TextConcat {
    @JvmStatic
    fun appendIntSuffix(builder: StringBuilder, value: Int, suffix: String): String = builder.append(value).append(suffix).toString()

    @JvmStatic
    fun joinNumber(value: Int, prefix: String, suffix: String): String = prefix + value + suffix
}
