/*
 * A value object holding an option id and its names map, with equality and hashing over both
 * fields.
 */
package app.recipe;

import java.util.Map;

public final class RecipeOption {
	public final String id;
	/**
	 * Typed Object though the constructor takes a Map; equals and hashCode rely on the map's own
	 * equality.
	 */
	public final Object names;

	public RecipeOption(String id, Map names) {
		this.id = id;
		this.names = names;
	}

	@Override
	public final boolean equals(Object object) {
		if (this != object) {
			RecipeOption recipeOption;
			if (!(object instanceof RecipeOption)
					|| !this.id.equals((recipeOption = (RecipeOption) object).id)
					|| !this.names.equals(recipeOption.names)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public final int hashCode() {
		int hashCode = this.id.hashCode();
		// Combines as id hash times 31 plus names hash, the usual two-field pattern.
		return this.names.hashCode() + hashCode * 31;
	}

	@Override
	public final String toString() {
		return "RecipeOption(id=" + this.id + ", names=" + this.names + ")";
	}
}
