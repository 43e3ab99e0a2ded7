// Stand-in for Compose runtime types under obfuscated names: g1_2 = MutableState, j_2 = Composer.
package s0

typealias g1_2<T> = androidx.compose.runtime.MutableState<T>
typealias j_2 = androidx.compose.runtime.Composer
