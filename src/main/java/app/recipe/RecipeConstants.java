/*
 * Holds two fixed sets of string keys, built once at class load: two recipe language codes and
 * fourteen cuisine keys, the first being "any".
 */
package app.recipe;

import java.util.Set;

public abstract class RecipeConstants {
	public static final Set recipeLanguageCodes;
	public static final Set cuisineKeys;

	static {
		// toSet keeps array order, so iteration follows the listing.
		Set set = kotlin.collections.ArraysKt.toSet(new String[]{"ru", "kk"});
		recipeLanguageCodes = set;

		Set set2 = kotlin.collections.ArraysKt.toSet(new String[]{
				"any",
				"kazakh",
				"russian",
				"uzbek",
				"georgian",
				"armenian",
				"italian",
				"french",
				"turkish",
				"chinese",
				"japanese",
				"korean",
				"indian",
				"mexican"});

		cuisineKeys = set2;
	}
}
