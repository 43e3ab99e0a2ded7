package language

/**
 * The app's default language as stored in "defaultLang" ("0" when none is stored).
 */
object LanguageSettings {
    var defaultLanguage: String = "0"
}
