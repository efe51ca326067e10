/*
 * Holds a nullable basis plus four integer nutrient amounts, with hand-written value equality.
 * equals checks the four integers first and basis last.
 */
package app.recipe

class Nutrition(
    val basis: String?,
    val calories: Int,
    val protein: Int,
    val fat: Int,
    val carbs: Int
) {
    override operator fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Nutrition) {
            return false
        }
        if (calories != other.calories) {
            return false
        }
        if (protein != other.protein) {
            return false
        }
        if (fat != other.fat) {
            return false
        }
        return if (carbs != other.carbs) {
            false
        } else basis == other.basis
    }

    override fun hashCode(): Int {
        // Folds the same five fields as equals with multiplier 31, counting a null basis as 0. For
        // example, 100, 10, 5, 20 with null basis gives 92655435. Large values wrap silently.
        return ((((this.calories * 31 + this.protein) * 31 + this.fat) * 31 + this.carbs) * 31) + (basis?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "Nutrition(calories=" + calories + ", protein=" + protein + ", fat=" + fat + ", carbs=" + carbs + ", basis=" + basis + ")"
    }
}
