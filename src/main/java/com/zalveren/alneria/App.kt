/*
 * Starts dependency injection for the process: one Retrofit-backed MyApi instance is shared, and
 * every screen's view model is declared so Koin can build it with the Application and, where
 * needed, that API. WechatLogin.signIn runs after Koin is up.
 */
package com.zalveren.alneria

import android.app.Application
import com.alneria.module.search.SearchFileViewModel
import com.alneria.module.search.SearchResultViewModel
import com.welsalia.common.module.wechatlogin.WechatLogin
import com.zalveren.alneria.data.net.MyApi
import com.zalveren.alneria.module.collect.CollectFileListViewModel
import com.zalveren.alneria.module.download.MyDownloadViewModel
import com.zalveren.alneria.module.filelist.DiskFileListViewModel
import com.zalveren.alneria.module.home_page.HomePageViewModel
import com.zalveren.alneria.module.home_tab.HomeTabViewModel
import com.zalveren.alneria.module.middle_page.MiddlePageViewModel
import com.zalveren.alneria.module.mine.MineViewModel
import com.zalveren.alneria.module.mine.vip.VipViewModel
import com.zalveren.alneria.module.operate.MoveCopyFileViewModel
import com.zalveren.alneria.module.recycle.RecycleListViewModel
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class App : Application() {

    private val appModule = module {
        // single builds the client on first resolution and reuses it; MyApi.baseUrl is read at
        // that moment and must end in a slash, as Retrofit requires of a base URL.
        single {
            Retrofit.Builder().baseUrl(MyApi.baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(MyApi::class.java)
        }
        // Each new HomeTabViewModel is registered with the default EventBus as it is built, so it
        // receives posted events from the start.
        viewModel { HomeTabViewModel(androidApplication()).also { EventBus.getDefault().register(it) } }
        // get() resolves the shared MyApi declared by the single above.
        viewModel { HomePageViewModel(androidApplication(), get()) }
        viewModel { MiddlePageViewModel(androidApplication(), get()) }
        viewModel { MyDownloadViewModel(androidApplication()) }
        viewModel { MineViewModel(androidApplication(), get()) }
        viewModel { VipViewModel(androidApplication()) }
        viewModel { SearchFileViewModel(androidApplication(), get()) }
        viewModel { SearchResultViewModel(androidApplication(), get()) }
        viewModel { CollectFileListViewModel(androidApplication(), get()) }
        viewModel { DiskFileListViewModel(androidApplication(), get()) }
        viewModel { MoveCopyFileViewModel(androidApplication(), get()) }
        viewModel { RecycleListViewModel(androidApplication(), get()) }
    }

    override fun onCreate() {
        super.onCreate()
        // startKoin fails when a Koin application is already running, so any earlier one is
        // stopped first.
        stopKoin()
        startKoin {
            androidContext(this@App)
            modules(appModule)
        }
        WechatLogin.signIn()
    }
}
