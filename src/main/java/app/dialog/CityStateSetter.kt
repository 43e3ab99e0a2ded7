/*
 * Stores each string it receives as the wrapped MutableState's new value.
 */
package app.dialog

import androidx.compose.runtime.MutableState

class CityStateSetter(private val state: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        state.value = it
    }
}
