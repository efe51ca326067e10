package app.recipe

/** The update download's progress callback (kind 6): each chunk publishes Downloading(downloaded, total). */
class DownloadProgress(private val kind: Int, private val viewModel: RecipeViewModel) : (Long, Long) -> Unit {
    override fun invoke(downloaded: Long, total: Long) {
        viewModel.updateState.value = Downloading(downloaded, total)
    }
}
