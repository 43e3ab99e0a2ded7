/*
 * A single process-wide value, starting at "0" each time the process starts.
 */
package language

/**
 * The app's language settings; defaultLanguage is the stored "defaultLang" ("0" when none is stored).
 */
object LanguageSettings {
    var defaultLanguage: String = "0"
}
