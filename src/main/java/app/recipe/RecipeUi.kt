/*
 * Builds the Compose screens for choosing the app language, recipe language and cuisine, and for
 * opening recipe channels in Telegram, along with helpers that return Russian or Kazakh text.
 * currentLanguage is the single source of the active language; every composable helper first reads
 * LocalConfiguration.current so that it recomposes after a locale change. RecipeSettingsPanel
 * turns per-field callbacks into copy transforms on GeneratorSettings and hands them to
 * RecipeSettingsContent. RecipeSettingsContent filters the options by server capabilities and
 * renders them through CodeSelector. Ingredient amounts and server messages are normalised and
 * then translated through the kazakhTranslations map.
 */
package app.recipe

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp
import androidx.core.os.LocaleListCompat
import java.util.regex.Pattern

// Russian UI values and their Kazakh translations
private val kazakhTranslations = mapOf(
    "по вкусу" to "дәміне қарай", "по наличию" to "бар мөлшеріне қарай",
    "По вкусу" to "Дәміне қарай", "ПО ВКУСУ" to "ДӘМІНЕ ҚАРАЙ",
    "шт." to "дана", "шт" to "дана", "уп." to "қаптама", "уп" to "қаптама",
    "ст. л." to "ас қасық", "ст.л." to "ас қасық", "ч. л." to "шай қасық", "ч.л." to "шай қасық",
    "щепотка" to "шымшым", "пучок" to "шоқ", "обычное" to "қалыпты", "замороженное" to "мұздатылған",
    "готовое" to "дайын", "консервированное" to "консервіленген", "Плита" to "Плита",
    "Сковорода" to "Таба", "Кастрюля" to "Кәстрөл", "Духовка" to "Пеш",
    "СВЧ" to "Микротолқынды пеш", "Мультиварка" to "Мультипісіргіш", "Блендер" to "Блендер",
    "Гриль" to "Гриль", "Завтрак" to "Таңғы ас", "Обед" to "Түскі ас", "Ужин" to "Кешкі ас",
    "Перекус" to "Тіскебасар", "Десерт" to "Десерт", "Начинающий" to "Бастаушы",
    "Обычный" to "Орташа", "Опытный" to "Тәжірибелі", "Без мяса" to "Етсіз",
    "Без рыбы" to "Балықсыз", "Без молочного" to "Сүт өнімдерінсіз", "Без глютена" to "Глютенсіз",
    "Без яиц" to "Жұмыртқасыз", "Низкокалорийное" to "Калориясы төмен",
    "Для ребёнка" to "Балаға арналған", "Без жарки" to "Қуырмай",
    "легко" to "оңай", "средне" to "орташа", "сложно" to "күрделі",
    "Легко" to "Оңай", "Средне" to "Орташа", "Сложно" to "Күрделі",
    "просто" to "оңай", "средняя" to "орташа", "сложная" to "күрделі", "лёгкая" to "оңай",
    "Калории" to "Калория", "Белки" to "Ақуыз", "Жиры" to "Май", "Углеводы" to "Көмірсу",
    "Рецепт" to "Рецепт",
    "Сохранено в аккаунте" to "Аккаунтта сақталды",
    "Минимум не может быть больше максимума" to "Ең төменгі мән ең жоғары мәннен аспауы керек",
    "Введите неотрицательное число, не более двух знаков после запятой" to "Теріс емес сан енгізіңіз, үтірден кейін екі таңбадан аспасын",
    "Можно указать не более 10 ингредиентов" to "10 ингредиенттен артық көрсетуге болмайды",
    "Название ингредиента должно быть не длиннее 60 символов" to "Ингредиент атауы 60 таңбадан аспауы керек"
)

/**
 * Switches the per-app locale through AppCompatDelegate, so picking "kk" re-localises the whole
 * app. The selector here is always enabled, whatever the server supports.
 */
@Composable
fun AppLanguageSettings() {
    val context = LocalContext.current
    // The value is unused; reading it subscribes this composable to configuration changes, so
    // currentLanguage is re-evaluated after the locale switches.
    LocalConfiguration.current
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(localizedText("Язык приложения", "Қолданба тілі"), style = MaterialTheme.typography.titleMedium)
        CodeSelector(
            currentLanguage(context), listOf("ru" to "Русский", "kk" to "Қазақша"), true,
            remember { { code: String -> AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(code)) } }
        )
    }
}

@Composable
fun RecipeSettingsContent(language: String, cuisine: String, capabilities: Capabilities, offerAnyLanguage: Boolean, onLanguage: (String) -> Unit, onCuisine: (String) -> Unit) {
    // Options exist only in ReadyState; any other capabilities value leaves them null, which
    // disables both selectors and shows the built-in lists unfiltered.
    val recipeOptions = (capabilities as? ReadyState)?.options
    val supported = recipeOptions != null
    val languages = buildList {
        // An empty code means any recipe language. It is offered only when offerAnyLanguage is
        // true, and the settings panel passes false.
        if (offerAnyLanguage) add("" to localizedText("Любой язык рецепта", "Рецепттің кез келген тілі"))
        // When the server is ready, only the built-in languages it also lists are offered; if it
        // lists just "ru", Қазақша disappears.
        listOf("ru" to "Русский", "kk" to "Қазақша").forEach { option ->
            if (!supported || recipeOptions!!.recipeLanguages.any { it.id == option.first }) add(option)
        }
    }
    // Keeps cuisineNames order and drops cuisines whose key the server does not list, then labels
    // each one in the UI language.
    val cuisines = cuisineNames.filter { entry ->
        !supported || recipeOptions!!.cuisines.any { it.id == entry.key }
    }.map { it.key to localizedText(it.value.first, it.value.second) }
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(localizedText("Язык рецептов", "Рецепт тілі"), style = MaterialTheme.typography.titleMedium)
        CodeSelector(language, languages, supported, onLanguage)
        Text(localizedText("Кухня", "Асүй"), style = MaterialTheme.typography.titleMedium)
        CodeSelector(cuisine, cuisines, supported, onCuisine)
        // UnsupportedCapabilities shows a checking message; any other non-ready state says the
        // server lacks the feature.
        if (!supported) Text(
            if (capabilities is UnsupportedCapabilities) localizedText("Проверяем поддержку сервера…", "Сервер мүмкіндіктерін тексеріп жатырмыз…")
            else localizedText("Сервер ещё не поддерживает выбор языка рецептов и кухни. Доступны русский язык и любая кухня.", "Сервер әзірге рецепт тілі мен асүйді таңдауды қолдамайды. Орыс тілі және кез келген асүй қолжетімді."),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
        // Without server support only Russian (or any) language and any cuisine are valid
        if (!supported && (language !in setOf("", "ru") || cuisine != "any")) {
            // Keyed on the callbacks and the flag, so the reset lambda is rebuilt whenever the
            // caller passes new ones.
            OutlinedButton(remember(onLanguage, onCuisine, offerAnyLanguage) {
                {
                    onLanguage(if (offerAnyLanguage) "" else "ru")
                    onCuisine("any")
                }
            }) { Text(localizedText("Сбросить", "Қалпына келтіру")) }
        }
    }
}

/**
 * A full-width button shows the label of the selected code and toggles a dropdown of all options;
 * the expanded flag is local to this call site.
 */
@Composable
fun CodeSelector(selected: String, options: List<Pair<String, String>>, enabled: Boolean, onSelect: (String) -> Unit) {
    var expanded by remember { mutableStateOf(false) }
    // Becomes the button's stateDescription, so accessibility services announce whether the menu
    // is open.
    val stateText = if (expanded) localizedText("Развернуто", "Ашық") else localizedText("Свернуто", "Жабық")
    // Falls back when the selected code is not among the options, for example after server
    // filtering. "kk" still shows Қазақша, "italian" shows the localised cuisine name, and an
    // unknown code is shown as is.
    val label = options.firstOrNull { it.first == selected }?.second ?: when (selected) {
        "ru" -> "Русский"
        "kk" -> "Қазақша"
        else -> cuisineNames[selected]?.let { localizedText(it.first, it.second) } ?: selected
    }
    Box {
        OutlinedButton(
            { expanded = !expanded },
            Modifier.fillMaxWidth().heightIn(min = 48.dp).semantics { stateDescription = stateText },
            enabled = enabled
        ) { Text(label) }
        // The menu is capped at 360dp high; choosing an item reports its code and then closes the
        // menu.
        DropdownMenu(expanded, { expanded = false }, Modifier.heightIn(max = 360.dp)) {
            options.forEach { (code, optionLabel) ->
                DropdownMenuItem(text = { Text(optionLabel) }, onClick = {
                    onSelect(code)
                    expanded = false
                })
            }
        }
    }
}

/**
 * Passes false for offerAnyLanguage, so the empty language code is never offered here and a reset
 * goes to "ru".
 */
@Composable
fun RecipeSettingsPanel(settings: GeneratorSettings, capabilities: Capabilities, onChange: ((GeneratorSettings) -> GeneratorSettings) -> Unit) {
    RecipeSettingsContent(settings.recipeLanguage, settings.cuisine, capabilities, false,
        remember(onChange) { { language: String -> onChange { it.copy(recipeLanguage = language) } } },
        remember(onChange) { { cuisine: String -> onChange { it.copy(cuisine = cuisine) } } })
}

@Composable
fun TelegramChannels(capabilities: Capabilities) {
    // Reads the channels as a map from language code to a nullable URL; missing options yield an
    // empty map.
    val raw = ((capabilities as? ReadyState)?.options?.telegramChannels as Map<String, String?>?).orEmpty()
    val channels = raw.mapNotNull {
        val url = it.value
        if (url != null && Pattern.compile("https://t\\.me/[A-Za-z][A-Za-z0-9_]{4,31}").matcher(url).matches()) it.key to url else null
    }.toMap()
    // Returns before emitting anything, so no heading appears when there is no valid channel.
    if (channels.isEmpty()) return
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current
    val current = currentLanguage(context)
    // Lists the current language first, then the other one; for "ru" this gives ["ru", "kk"]. Keys
    // other than these two are never shown.
    val ordered = listOf(current, if (current == "kk") "ru" else "kk").distinct()
    var failed by remember { mutableStateOf(false) }
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(localizedText("Рецепты в Telegram", "Telegram-дағы рецепттер"), style = MaterialTheme.typography.titleSmall)
        ordered.forEach { code -> channels[code]?.let { url ->
            val label = if (code == "kk") localizedText("Канал на казахском", "Қазақша арна") else localizedText("Канал на русском", "Орысша арна")
            TextButton(
                remember(uriHandler, url) { { failed = runCatching { uriHandler.openUri(url) }.isFailure } },
                Modifier.heightIn(min = 48.dp)
            ) { Text(label) }
        } }
        if (failed) Text(
            localizedText("Не удалось открыть Telegram-ссылку.", "Telegram сілтемесін ашу мүмкін болмады."),
            color = MaterialTheme.colorScheme.error
        )
    }
}

/**
 * An empty app locale list makes get(0) null, so the system configuration locale is used instead.
 * Every language except Kazakh maps to "ru", so "en" gives "ru".
 */
fun currentLanguage(context: Context): String {
    val locale = AppCompatDelegate.getApplicationLocales().get(0)
    return (locale ?: context.resources.configuration.locales[0]).language.takeIf { it == "kk" } ?: "ru"
}

/**
 * Chooses between the two given strings; the configuration read makes callers recompose on locale
 * changes.
 */
@Composable
fun localizedText(ru: String, kk: String): String {
    LocalConfiguration.current
    return if (currentLanguage(LocalContext.current) == "kk") kk else ru
}

@Composable
fun formatIngredientAmount(amount: String, unit: String): String {
    LocalConfiguration.current
    val context = LocalContext.current
    // Maps both languages' spellings of "to taste" and "as available" to the Russian key that
    // localizeValue understands.
    val toBuiltIn = mapOf("по вкусу" to "по вкусу", "дәміне қарай" to "по вкусу",
        "по наличию" to "по наличию", "бар мөлшеріне қарай" to "по наличию")
    val builtInAmount = toBuiltIn[amount.trim().lowercase()]
    val builtInUnit = toBuiltIn[unit.trim().lowercase()]
    // Fires only when amount and unit name the same phrase; amount "дәміне қарай" with unit "По
    // вкусу" both map to "по вкусу" and print once.
    if (builtInAmount != null && builtInAmount == builtInUnit) return localizeValue(context, builtInAmount)

    // Collapses runs of whitespace to single spaces in both parts.
    var value = whitespaceRegex.replace(amount.trim(), " ")
    val cleanUnit = whitespaceRegex.replace(unit.trim(), " ")
    // An empty amount shows just the unit, and a unit equal to the amount (ignoring case) is not
    // repeated; "2" with "ст.  л." becomes "2 ст. л.".
    value = when {
        value.isEmpty() -> cleanUnit
        cleanUnit.isNotEmpty() && !value.equals(cleanUnit, ignoreCase = true) -> "$value $cleanUnit"
        else -> value
    }
    if (currentLanguage(context) == "kk") {
        // Tries the whole string first, then swaps a trailing unit for its translation; "2 ст. л."
        // becomes "2 ас қасық".
        return kazakhTranslations[value] ?: kazakhTranslations[unit.trim()]?.takeIf {
            unit.trim().isNotEmpty() && value.endsWith(unit.trim())
        }?.let { value.removeSuffix(unit.trim()) + it } ?: value
    }
    return value
}

/**
 * Leaves text unchanged unless the language is Kazakh; otherwise it uses the map, or returns the
 * text as is when the map has no entry.
 */
fun localizeValue(context: Context, value: String): String {
    if (currentLanguage(context) != "kk") return value
    // Handles the one parameterised message by keeping the last space-separated token; "Значение
    // не должно превышать 500" becomes "Мән 500 санынан аспауы керек".
    if (value.startsWith("Значение не должно превышать ")) {
        return "Мән ${value.substringAfterLast(' ', value)} санынан аспауы керек"
    }
    return kazakhTranslations[value] ?: value
}

/**
 * Composable wrapper around localizeValue that recomposes when the configuration changes.
 */
@Composable
fun rememberLocalizedValue(value: String): String {
    LocalConfiguration.current
    return localizeValue(LocalContext.current, value)
}

/**
 * Maps each cuisine code to its Russian and Kazakh names; the linked map's insertion order is the
 * order shown in the dropdown, and "any" is the value the reset button uses.
 */
val cuisineNames = linkedMapOf(
    "any" to ("Любая кухня" to "Кез келген асүй"),
    "kazakh" to ("Казахская" to "Қазақ"),
    "russian" to ("Русская" to "Орыс"),
    "uzbek" to ("Узбекская" to "Өзбек"),
    "georgian" to ("Грузинская" to "Грузин"),
    "armenian" to ("Армянская" to "Армян"),
    "italian" to ("Итальянская" to "Итальян"),
    "french" to ("Французская" to "Француз"),
    "turkish" to ("Турецкая" to "Түрік"),
    "chinese" to ("Китайская" to "Қытай"),
    "japanese" to ("Японская" to "Жапон"),
    "korean" to ("Корейская" to "Корей"),
    "indian" to ("Индийская" to "Үнді"),
    "mexican" to ("Мексиканская" to "Мексика")
)

/**
 * Matches one or more whitespace characters; it is used to normalise ingredient text.
 */
private val whitespaceRegex = Regex("\\s+")
