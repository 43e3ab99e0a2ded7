// Stand-in for Kotlin's function types under obfuscated names: a_2 = () -> R, l_2 = (P1) -> R, p_2 = (P1, P2) -> R.
package fg

typealias a_2<R> = () -> R
typealias l_2<P1, R> = (P1) -> R
typealias p_2<P1, P2, R> = (P1, P2) -> R
