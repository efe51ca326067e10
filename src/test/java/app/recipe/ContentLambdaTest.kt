/*
 * Composes single UI lambdas and composable functions of the app in a bare ComponentActivity, then
 * checks the texts they show and the callbacks their controls fire. Lambda classes are wrapped
 * with composableLambdaInstance so the runtime can call them with a composer. compose sets the
 * content, drains the main looper and collects the texts. click and type then act on the merged
 * semantics tree of that same activity through OnClick and SetText. Each test builds fresh state
 * objects and callbacks and asserts on what they captured.
 */
package app.recipe

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class ContentLambdaTest {
    /**
     * Reads only the merged Text property, so the contents of text fields do not appear in the
     * returned list.
     */
    private fun texts(view: View): List<String> = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(true)
            .flatMap { node -> node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Depth-first, returning the first Compose root found; click and type search only this one.
     */
    private fun root(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Set by compose; click and type fail with a null pointer error if called before it.
     */
    private var activity: ComponentActivity? = null

    private fun compose(content: @Composable () -> Unit): List<String> {
        // setup() takes the activity to its resumed, visible state.
        val started = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity = started
        started.setContent(content = content)
        // Runs the pending composition and layout so the texts are there to read.
        shadowOf(Looper.getMainLooper()).idle()
        return texts(started.window.decorView)
    }

    private fun click(text: String) {
        val owner = root(activity!!.window.decorView)!!.semanticsOwner
        // In the merged tree a button's label is merged into the node carrying OnClick. The first
        // match wins, and a missing text or an unclickable match throws.
        val node = owner.getAllSemanticsNodes(true).first { n ->
            n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == text }
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types text into the index-th text field on the screen. */
    private fun type(index: Int, text: String) {
        val owner = root(activity!!.window.decorView)!!.semanticsOwner
        // Fields are counted in tree order, so index 0 is the topmost SetText node.
        val field = owner.getAllSemanticsNodes(true).filter { SemanticsActions.SetText in it.config }[index]
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun addProductFormSubmitsWhatWasTyped() {
        // The add-product dialog: ContentLambda2's form (name, amount, unit, state) and its submit button.
        val name = mutableStateOf<Any?>("")
        val amount = mutableStateOf<Any?>("")
        val unit = mutableStateOf<Any?>("г")
        val source = mutableStateOf<Any?>(IngredientSourceState("unknown", "unknown", "unknown", "unknown"))
        var added: List<Any?>? = null
        // Form and submit button share the same state objects, so what is typed into the form
        // reaches the submit callback.
        val form = composableLambdaInstance(4, true, ContentLambda2(name, amount, mutableStateOf<Any?>(false), unit, source))
        val submit = composableLambdaInstance(5, true, ContentLambda2({ a, b, c, d, e -> added = listOf(a, b, c, d, e) }, name, amount, unit, source))
        val shown = compose { Column { form.invoke(currentComposer, 0); submit.invoke(currentComposer, 0) } }
        assertTrue(shown.toString(), "Продукт" in shown && "Количество" in shown)
        type(0, "Картофель")
        type(1, "1,5 кг")
        click("Добавить")
        // Typing "1,5 кг" leaves only the number as the amount, while the unit keeps its initial
        // "г". The source state is passed through unchanged.
        assertEquals(listOf("Картофель", "1,5", "г", "обычное", source.value), added)
    }

    @Test
    fun signInFormSubmitsLoginAndPassword() {
        val login = mutableStateOf("")
        val password = mutableStateOf("")
        var submitted: Pair<String, String>? = null
        // The sign-in dialog: its title row (ContentLambda 2, with the app logo), the form and the submit button.
        val title = composableLambdaInstance(6, true, ContentLambda(null, 2, "Вход"))
        val shown = compose {
            Column {
                title.invoke(currentComposer, 0)
                AuthFormContent(UnsupportedCapabilities, login, password)
                // Form and button read the same login and password states.
                AuthSubmitButton({ l, p -> submitted = l to p }, login, password)
            }
        }
        assertTrue(shown.toString(), "Вход" in shown && "Пароль" in shown)
        // Index 0 is the login field and 1 the password field, by tree order.
        type(0, "cook@example.com")
        type(1, "secret")
        click("Войти")
        assertEquals("cook@example.com" to "secret", submitted)
    }

    @Test
    fun pantryRowShowsTheProduct() {
        // The pantry list draws each product through ItemContentRenderer kind 0.
        val row = composableLambdaInstance(2, true, ItemContentRenderer(listOf(PantryItem(name = "молоко", amount = "1", unit = "мл")), { _ -> Unit }, 0))
        // items(1) composes one row and passes index 0 to it, selecting the single pantry item.
        val shown = compose { LazyColumn { items(1) { index -> row.invoke(this, index, currentComposer, 0) } } }
        assertTrue(shown.toString(), "Молоко" in shown)
    }

    @Test
    fun settingsTabButtonClearsProducts() {
        // The settings tab's first outlined button (ItemRenderer 1) clears the pantry.
        var cleared = 0
        val button = composableLambdaInstance(3, true, ItemRenderer(1) { cleared++ })
        // The item lambda is called with the LazyItemScope receiver supplied by item.
        val shown = compose { LazyColumn { item { button.invoke(this, currentComposer, 0) } } }
        assertTrue(shown.toString(), "Очистить продукты" in shown)
        click("Очистить продукты")
        assertEquals(1, cleared)
    }

    @Test
    fun stepItemNumbersStepsFromOne() {
        // The recipe detail list shows recipe.steps[index] through ItemContent(index, step).
        val step = RecipeStep("Обжарить лук", "До золотистого цвета", 5, "")
        val shown = compose { LazyColumn { item { ItemContent(2, step).invoke(this) } } }
        // Index 2 is shown as step 3: the list numbers steps from one.
        assertTrue(shown.toString(), "3. Обжарить лук" in shown && "До золотистого цвета" in shown)
    }

    @Test
    fun stageStepButtonShowsOneBasedStep() {
        // A technology stage refers to recipe steps by zero-based index; its button opens step 3.
        val stage = TechnologyStage("нарезка", "loss", 200.0, 180.0, 20.0, null, 10.0, null, listOf(2), "calculated", "ok")
        // The merged content lambda runs as the button's content, through the runtime's lambda class.
        val label = composableLambdaInstance(1, true, StepButtonContent(stage.recipeStepIndices[0] as Int))
        val shown = compose { OutlinedButton(onClick = {}) { label.invoke(this, currentComposer, 0) } }
        // Zero-based index 2 from recipeStepIndices is shown as step 3.
        assertTrue(shown.toString(), "Шаг 3" in shown)
    }

    @Test
    fun resultsListShowsRecipeCardsAndOpensOne() {
        // The generated results: header, a guest's sign-in section, one card a recipe, then the footer.
        val recipe = Recipe(
            "Плов", "Рис с морковью", 90, 60, 20, "Обычный", 2, listOf("Кастрюля"), emptyList(), emptyList(),
            Nutrition(null, 500, 10, 12, 80), emptyList(), emptyList(), emptyList(), CatalogRef("", "", ""), "ru", "any", null,
        )
        val opened = mutableListOf<Recipe>()
        // Only the lambda that records opened recipes is observed; the other callbacks do nothing.
        val list = LazyStageListContent(
            false, false, ContentIdle, RecipeResult(listOf(recipe), "", "now", null), {}, UnsupportedCapabilities,
            {}, {}, {}, { opened += it }, {},
        )
        // The content is cast to the LazyListScope receiver type that LazyColumn takes.
        val shown = compose { LazyColumn(content = list as androidx.compose.foundation.lazy.LazyListScope.() -> Unit) }
        assertTrue(shown.toString(), "Плов" in shown && "Рис с морковью" in shown && "Выбрать на сегодня" in shown && "Войти" in shown)
        click("Открыть")
        // A single click opens exactly the one recipe, with no other calls recorded.
        assertEquals(listOf(recipe), opened)
    }

    @Test
    fun catalogFilterFormAppliesAndResetsTheQuery() {
        // The catalog's filter form (FoodCard): apply sends the edited query from page 1; reset keeps only the page size.
        val applied = mutableListOf<CatalogQuery>()
        val shown = compose { app.recipe.ui.showCatalogFilters(CatalogQuery(q = "суп", page = 3, limit = 6), UnsupportedCapabilities) { applied += it } }
        assertTrue(shown.toString(), "Поиск" in shown && "КБЖУ" in shown)
        click("Найти рецепты")
        click("Сбросить фильтры")
        // Apply keeps the text and page size but restarts at page 1. Reset yields a default query
        // that keeps only limit 6.
        assertEquals(listOf(CatalogQuery(q = "суп", page = 1, limit = 6), CatalogQuery(limit = 6)), applied)
    }

    @Test
    fun catalogListShowsThePageAndOpensARecipe() {
        // A loaded catalog page (DispatchLambda 0): heading, filters, count, one card a recipe, the pager.
        val recipe = Recipe(
            "Плов", "Рис с морковью", 90, 60, 20, "Обычный", 2, emptyList(), emptyList(), emptyList(),
            Nutrition(null, 500, 10, 12, 80), emptyList(), emptyList(), emptyList(), CatalogRef("", "", ""), "ru", "any", null,
        )
        val entry = CatalogRecipe("1", "plov", "Плов", "Рис с морковью", "main", "Основные блюда", "", 3, 10, "2024-01-01", recipe)
        val opened = mutableListOf<Any?>()
        // The expected texts show 13 as the recipe count and 1 of 2 in the pager. Only the
        // callback that records opened entries is observed.
        val list = DispatchLambda(ResultsModel(CatalogQuery(), listOf(entry), 1, 2, 13), CatalogQuery(), UnsupportedCapabilities, { _: Any? -> }, { r: Any? -> opened += r }, { _: Any? -> }, 0)
        // Opened at the summary, past the heading and the filter form.
        val shown = compose { LazyColumn(state = androidx.compose.foundation.lazy.rememberLazyListState(2)) { list.invoke(this) } }
        assertTrue(shown.toString(), "Найдено рецептов: 13" in shown && "Страница 1 из 2" in shown)
        click("Плов")
        // The callback gets the catalog entry, not the Recipe inside it.
        assertEquals(listOf<Any?>(entry), opened)
    }
}
