package app.recipe

import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProductAmountFieldTest {
    @Test
    fun amountFieldKeepsDigitsAndSeparatorsOnly() {
        // The add-product form's amount field stores its input through StateSetter kind 13.
        val amount = mutableStateOf<Any?>("")
        StateSetter(amount, 13).invoke("1,5 кг")
        assertEquals("1,5", amount.value)
    }
}
