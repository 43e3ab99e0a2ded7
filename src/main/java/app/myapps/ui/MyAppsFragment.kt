/*
 * Lists the user's apps from an admin API and handles search, list or grid layout, sign-in, logout
 * and opening an app. onViewCreated restores the admin token from preferences when ApiConfig holds
 * none, builds a Retrofit AdminInterface, obtains MyAppsViewModel through its factory, registers
 * this fragment as listener of view and view model, and starts list collection. Paged items flow
 * from viewModel.list into ListItemCollector or GridItemCollector, which push them to the matching
 * adapter of myAppsView. Token and client credentials are shared through the
 * "CMS_SHARED_PREFERENCES" file and ApiConfig; logout clears them and restarts MainActivity in a
 * fresh task.
 */
package app.myapps.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import api.AdminInterface
import app.ixmeto.android.MainActivity
import app.ixmeto.android.R
import app.settings.CustomAppUtils
import base.MyAppsViewModelFactory
import com.appmysite.baselibrary.myapp.AMSMyAppsView
import com.google.gson.Gson
import config.ApiConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import listeners.AppsFragmentListener
import myapp.AMSMyAppsListener
import myapp.AppItem
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import viewmodels.MyAppsViewModel

class MyAppsFragment() : Fragment(), AMSMyAppsListener, AppsFragmentListener {

    /**
     * Public because the collectors read its adapters; reading it before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var myAppsView: AMSMyAppsView
    lateinit var viewModel: MyAppsViewModel
    /**
     * The one running paging collection; setupListView and setupGridView cancel it before starting
     * their own.
     */
    private var collectJob: Job? = null

    companion object {
        val initialIndex = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_my_apps, container, false)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An empty token is what logout leaves and "0" is the preference default, so both trigger
        // a reload; when nothing is stored the token stays "0".
        if (ApiConfig.token == "" || ApiConfig.token == "0") {
            ApiConfig.token = requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
                .getString("admin_token", "0").toString()
        }
        myAppsView = view.findViewById(R.id.ams_my_app)
        myAppsView.setListener(this)

        // This client is rebuilt every time the view is created. Only a debuggable build logs full
        // request and response bodies, which carry tokens and client secrets.
        val retrofit: Retrofit = Retrofit.Builder().baseUrl(ApiConfig.baseUrl)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .client(
                OkHttpClient.Builder()
                    .addInterceptor(HttpLoggingInterceptor().apply {
                        level = if (requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
                            HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
                    })
                    .build()
            ).build()

        val service = retrofit.create(AdminInterface::class.java)
        val factory = MyAppsViewModelFactory(service)

        // The provider keeps the view model across view recreation and calls the factory only when
        // none exists yet, so the view model keeps the service from its first creation.
        viewModel = ViewModelProvider(this, factory)[MyAppsViewModel::class.java]
        // Reassigned on every view creation so the retained view model calls back into this
        // fragment.
        viewModel.listener = this
        setupListView()

        // Only a successful response logs out; failed responses are ignored, and observation stops
        // when the view is destroyed.
        viewModel.refreshSelfHostedAppsResponse.observe(viewLifecycleOwner) { response ->
            if (response.isSuccessful) {
                logout()
            }
        }
    }

    override fun onSignIn() {
        val clientId = requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
            .getString("client_id", "0").toString()
        val clientSecret = requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
            .getString("client_secret", "0").toString()
        // Both at "0" means nothing saved, so the ApiConfig credentials are stored; credentials
        // already saved, for example by onItemClick, are kept.
        if (clientId == "0" && clientSecret == "0") {
            CustomAppUtils.saveCredentials(requireContext(), ApiConfig.clientId, ApiConfig.clientSecret)
        }
        val intent = Intent(context, MainActivity::class.java)
        startActivity(intent)
    }

    override fun onLogout() {
        logout()
    }

    private fun logout() {
        Log.d("Custom", "Inside logout success")
        // Clears the in-memory token, then the stored one, so the reload in onViewCreated finds
        // nothing; saving "0" credentials makes onSignIn treat them as unset.
        ApiConfig.token = ""
        val sharedPref = requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
        sharedPref?.edit()?.remove("admin_token")?.apply()
        context?.run {
            CustomAppUtils.saveCredentials(this, "0", "0")
        }
        val intent = Intent(requireContext(), MainActivity::class.java)
        // Clearing the task drops this screen and every other activity of the task, so back cannot
        // return to the logged-out list.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        requireActivity().finish()
    }

    /**
     * Each call replaces the previous collection with one in the view's lifecycleScope, which runs
     * until the next call or until the view is destroyed.
     */
    override fun setupListView() {
        collectJob?.cancel()
        collectJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.list.collect(ListItemCollector(this@MyAppsFragment))
        }
    }

    /**
     * Same as setupListView but feeds the grid adapter.
     */
    override fun setupGridView() {
        collectJob?.cancel()
        collectJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.list.collect(GridItemCollector(this@MyAppsFragment))
        }
    }

    override fun refreshData() {
        viewModel.refresh()
    }

    override fun onSearch(text: String) {
        viewModel.searchText = text
        view?.run {
            activity?.run { // here "this" is an Activity
                // Activity has no windowToken, so the name resolves to the outer View receiver and
                // the keyboard closes for this fragment's window.
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(windowToken, 0)
            }
        }
    }

    override fun clearSearch() {
        view?.run {
            activity?.run { // here "this" is an Activity
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(windowToken, 0)
            }
        }
        viewModel.searchText = ""
    }

    override fun openWebsite() {
        val intent = CustomTabsIntent.Builder().build()
        intent.launchUrl(requireContext(), Uri.parse("https://app.appmysite.com/"))
    }

    override fun onListEmpty() {
    }

    override fun onItemClick(amsItem: AppItem) {
        // The !! operators throw NullPointerException when the item lacks a client id or secret;
        // the task is not cleared, so back returns here.
        CustomAppUtils.saveCredentials(requireContext(), amsItem.clientId!!, amsItem.clientSecret!!)
        val intent = Intent(context, MainActivity::class.java)
        requireActivity().startActivity(intent)
    }
}
