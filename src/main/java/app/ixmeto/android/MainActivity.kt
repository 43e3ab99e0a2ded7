/*
 * Starts the app's single screen. onCreate labels Sentry with the build flavor and applies the
 * saved language. It records the device ID and switches to any AMS credentials passed in the
 * launch intent. It then hosts HomeFragment and stores any notification payload in CustomAppUtils
 * for later use. onResume makes the window draw edge to edge and attaches InsetsListener to the
 * root view, so clParent must already be assigned by onCreate.
 */
package app.ixmeto.android

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentTransaction

import app.ixmeto.android.base.BaseActivity
import app.ixmeto.android.network.models.NotificationHandler

import config.ApiConfig
import home.HomeFragment
import insets.InsetsListener
import app.settings.CustomAppUtils

import io.sentry.Sentry
import io.sentry.android.core.AndroidLogger
import io.sentry.android.core.SentryAndroid

/**
 * Main Activity
 * @see [BaseActivity]
 */
class MainActivity : BaseActivity()
{
    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * These views are assigned in onCreate after setContentView; reading them before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var clParent: ConstraintLayout
    lateinit var progressbar: RelativeLayout
    lateinit var group: Group

    /**
     * Sets up Sentry, the splash screen, the layout and pending notification data
     * @see [SentryAndroid]
     */
    @SuppressLint("HardwareIds")
    override fun onCreate(savedInstanceState: Bundle?) {

        // Only "live" is renamed, to "production"; any other flavor, such as "qa", passes through
        // unchanged. The flavor is read before the intent can change it below, so Sentry keeps the
        // original environment even when AMS switches it.
        var environment = ApiConfig.flavor
        when (ApiConfig.flavor) {
            "dev" -> environment = "dev"
            "test" -> environment = "test"
            "stage" -> environment = "stage"
            "live" -> environment = "production"
        }
        SentryAndroid.init(this, AndroidLogger()) { options ->
            options.environment = environment
        }
        // Both scope callbacks are registered after SentryAndroid.init, so they apply to the hub
        // that init created.
        val measurementScopeCallback = com.google.android.gms.internal.measurement.a_2()
        Sentry.getCurrentHub().configureScope(measurementScopeCallback)
        val mlKitScopeCallback = com.google.android.gms.internal.mlkit_common.a_2()
        Sentry.getCurrentHub().configureScope(mlKitScopeCallback)

        // On API 31 (S) and later, the starting theme and splash screen are applied before
        // super.onCreate, which is the order they require.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Set the theme to yours.
            setTheme(R.style.Theme_App_Starting)
            installSplashScreen()
        }
        super.onCreate(savedInstanceState)

        val preferences = getSharedPreferences(
            "CMS_SHARED_PREFERENCES", MODE_PRIVATE
        )
        // Falls back to "0" when no language has been saved, and that value goes to setAppLanguage
        // unchanged.
        val lang: String = preferences.getString("langLocal", "0").toString()

        setAppLanguage(lang)

        // The HardwareIds suppression on this method covers this ANDROID_ID read; the value is
        // kept in ApiConfig.deviceId.
        val deviceKey: String = Settings.Secure.getString(this.contentResolver, Settings.Secure.ANDROID_ID)

        ApiConfig.deviceId = deviceKey
        // If the intent carries AMS client credentials for a known environment, save them
        try {
            // If AmsClientID is present but the secret or environment is missing, the !! operators
            // throw, and the empty catch skips the whole block. For example, "x", "y" and "live"
            // save the credentials and set the flavor to "live", while an environment of "prod"
            // changes nothing.
            if (intent != null && intent.extras != null) {
                val extras = intent.extras!!
                if (extras.containsKey("AmsClientID")) {
                    val amsClientID = intent.getStringExtra("AmsClientID")!!
                    val amsClientSecret = intent.getStringExtra("AmsClientSecret")!!
                    val amsEnv = intent.getStringExtra("AMSEnvironment")!!
                    if (amsClientID.length > 0 && amsClientSecret.length > 0 && amsEnv in listOf("dev", "test", "stage", "live")) {
                        CustomAppUtils.saveCredentials(this, amsClientID, amsClientSecret)
                        ApiConfig.flavor = amsEnv
                        ApiConfig.amsEnabled = true
                    }
                }
            }
        } catch (e: Exception) { }

        // The layout must be set before the findViewById lookups that follow.
        setContentView(R.layout.activity_main)
        clParent = findViewById(R.id.root_main_activity)
        val imageView = findViewById<ImageView>(R.id.img_background)
        progressbar = findViewById(R.id.progress_bar)
        group = findViewById(R.id.images_group)
        val fragmentManager = supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        // commit schedules HomeFragment into R.id.container; it is not added synchronously.
        fragmentTransaction.add(R.id.container, HomeFragment())
        fragmentTransaction.commit()

        //Check notification type and items based on that
        val extras: Bundle? = this.intent.extras
        // Any extras, including the AMS keys alone, create a handler. getString leaves each field
        // null when its key is absent.
        if (extras != null) {
            /**
             * @see [NotificationHandler]
             */
            val notificationHandler = NotificationHandler()
            notificationHandler.item_title = extras.getString("item_title")
            notificationHandler.item_id = extras.getString("item_id")
            notificationHandler.slug = extras.getString("slug")
            notificationHandler.item_type = extras.getString("item_type")
            notificationHandler.web_view_url = extras.getString("web_view_url")
            notificationHandler.post_type = extras.getString("post_type")
            notificationHandler.rest_base = extras.getString("rest_base")
            // The handler is published only when at least one notification key exists. Boolean or
            // evaluates every containsKey call.
            if (extras.containsKey("item_title") or
                extras.containsKey("item_id") or
                extras.containsKey("slug") or
                extras.containsKey("item_type") or
                extras.containsKey("web_view_url") or
                extras.containsKey("post_type") or
                extras.containsKey("rest_base")) {
                // This is the only place analytics is turned on.
                notificationHandler?.let {
                        CustomAppUtils.notificationHandler = it
                    CustomAppUtils.analyticsEnabled = true
                    }
            }

        } else {
            // With no extras, analytics is switched off unless logging is enabled. In that case a
            // message is logged and analyticsEnabled keeps its previous value.
            if (CustomAppUtils.loggingEnabled) {
                CustomAppUtils.logMessage("Inside Notification")
            } else {
                CustomAppUtils.analyticsEnabled = false
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // These flags and the transparent status bar are reapplied on every resume. They lay
        // content out behind the system bars and request dark status-bar icons.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        window.statusBarColor = Color.TRANSPARENT
        WindowCompat.setDecorFitsSystemWindows(window, false)

        val rect = Rect()
        window.decorView.getWindowVisibleDisplayFrame(rect)

        val listener = InsetsListener()
        // Each resume installs a new listener, which replaces the previous one on clParent.
        ViewCompat.setOnApplyWindowInsetsListener(clParent, listener)

    }

    /**
     * Show or hide the progress bar
     * @param visible - True if visible, false otherwise
     */
    fun setProgressBarVisible( visible:Boolean) {
        if (visible == true) {
            progressbar.visibility = View.VISIBLE
        } else {
            // GONE, rather than INVISIBLE, means the hidden progress bar takes no layout space.
            progressbar.visibility = View.GONE
        }
    }
}
