package app.dialog

import fg.l_2
import s0.g1_2

class SubjectStateSetter(private val state: g1_2<String>) : l_2<String, Unit> {
    override fun invoke(it: String) {
        // Stores the text as given, with no trimming; empty strings included.
        state.value = it
    }
}
