/*
 * Parsed recipe options: language and cuisine lists, a guest flag and a channel map, with value
 * equality over all four. hasOption tests whether a given language id and a given cuisine id are
 * both present.
 */
package app.recipe;

import java.util.ArrayList;
import java.util.Map;

public final class RecipeOptions {
	public final ArrayList<RecipeOption> recipeLanguages;
	public final ArrayList<RecipeOption> cuisines;
	public final boolean guestGenerationClaims;
	public final Map telegramChannels;

	public RecipeOptions(ArrayList<RecipeOption> recipeLanguages, ArrayList<RecipeOption> cuisines, boolean guestGenerationClaims, Map telegramChannels) {
		this.recipeLanguages = recipeLanguages;
		this.cuisines = cuisines;
		this.guestGenerationClaims = guestGenerationClaims;
		this.telegramChannels = telegramChannels;
	}

	/**
	 * Returns true only when some language option's id equals id and some cuisine option's id
	 * equals name; the names maps are not consulted. With languages ru, kk and cuisines any,
	 * italian, ("kk", "italian") gives true and ("en", "italian") gives false.
	 */
	public final boolean hasOption(String id, String name) {
		if (!this.recipeLanguages.isEmpty()) {
			for(Object element : this.recipeLanguages) {
				if (!((RecipeOption) element).id.equals(id)) {
					continue;
				}
				// With no cuisines nothing can match, so it stops at the first matching language.
				if (this.cuisines.isEmpty()) {
					return false;
				}
				for(Object element2 : this.cuisines) {
					if (((RecipeOption) element2).id.equals(name)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	@Override
	public final boolean equals(Object object) {
		if (this != object) {
			if (!(object instanceof RecipeOptions)) {
				return false;
			}
			RecipeOptions recipeOptions = (RecipeOptions) object;
			if (!this.recipeLanguages.equals(recipeOptions.recipeLanguages)) {
				return false;
			}
			else if (!this.cuisines.equals(recipeOptions.cuisines)) {
				return false;
			}
			else if (this.guestGenerationClaims != recipeOptions.guestGenerationClaims) {
				return false;
			}
			else if (!this.telegramChannels.equals(recipeOptions.telegramChannels)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public final int hashCode() {
		int hashCode = 1;
		// Seeds the hash with the hash of the constant 1, matching the schemaVersion=1 printed by
		// toString; equals has nothing to compare for it since it never varies.
		int hashCode2 = Integer.hashCode(hashCode);
		int hashCode3 = this.recipeLanguages.hashCode();
		// Expands to (((31 + languages) * 31 + cuisines) * 31 + flag) * 31 + channels, where flag
		// is 1231 for true and 1237 for false.
		return this.telegramChannels.hashCode() + ((this.cuisines.hashCode() + (hashCode2 * 31 + hashCode3) * 31) * 31 + Boolean.hashCode(this.guestGenerationClaims)) * 31;
	}

	@Override
	public final String toString() {
		return "RecipeOptions(schemaVersion=1, recipeLanguages=" + this.recipeLanguages + ", cuisines=" + this.cuisines + ", guestGenerationClaims=" + this.guestGenerationClaims + ", telegramChannels=" + this.telegramChannels + ")";
	}
}
