package app.di.component;

import app.data.dao.ActivityDao;
import app.data.dao.TokenDao;
import app.data.dao.UserDao;
import app.di.module.AccountApiProvider;
import app.di.module.ApiConfig;
import app.di.module.AppDaoProvider;
import app.di.module.AppModule;
import app.di.module.CacheDaoProvider;
import app.di.module.GsonProvider;
import app.di.module.OkHttpClientProvider;
import app.di.module.OrderApiProvider;
import app.di.module.PageDaoProvider;
import app.di.module.PoiApiProvider;
import app.di.module.RetrofitProvider;
import app.di.module.RouteApiProvider;
import app.di.module.RouteProvider;
import app.di.module.SearchApiProvider;
import app.di.module.SearchProvider;
import app.di.module.SessionProvider;
import app.di.module.SettingsProvider;
import app.di.module.TrafficApiProvider;
import app.home.HomeViewModel;
import app.home.LoginViewModel;
import app.home.ServiceViewModel;
import app.net.api.ActivityApi;
import app.net.api.QuestionApi;
import app.net.api.SignApi;
import app.net.api.UserAccountApi;
import app.net.api.UserApi;
import app.net.api.VehicleApi;
import app.net.config.AppSettings;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Builds every binding once at construction. Field names do not match the provider classes they
 * hold, so go by the declared types.
 */
public final class AppComponentImpl implements AppComponent {
    public Provider<UserDao> appDaoProvider;
    public Provider<Retrofit> retrofitProvider;
    public Provider<Gson> gsonProvider;
    public Provider<ActivityDao> pageDaoProvider;
    public Provider<OkHttpClient> okHttpClientProvider;
    public Provider<AppSettings> settingsProvider;
    public Provider<UserApi> accountApiProvider;
    public Provider<TokenDao> cacheDaoProvider;
    public Provider<UserAccountApi> orderApiProvider;
    public Provider<SignApi> poiApiProvider;
    public Provider<QuestionApi> searchApiProvider;
    public Provider<VehicleApi> routeApiProvider;
    public Provider<ActivityApi> trafficApiProvider;
    public final AppModule appModule;
    public Provider<LoginViewModel> routeProvider;
    public Provider<ServiceViewModel> searchProvider;
    public Provider<HomeViewModel> sessionProvider;

    public AppComponentImpl(AppModule module, ApiConfig apiConfig) {
        this.appModule = module;
        // every provider is wrapped so its value is created only once
        this.appDaoProvider = DoubleCheck.provider(new PageDaoProvider(module));
        this.cacheDaoProvider = DoubleCheck.provider(new CacheDaoProvider(appModule));
        this.pageDaoProvider = DoubleCheck.provider(new AppDaoProvider(appModule));
        this.gsonProvider = DoubleCheck.provider(new GsonProvider(apiConfig));
        this.okHttpClientProvider = DoubleCheck.provider(new OkHttpClientProvider(apiConfig));
        this.settingsProvider = DoubleCheck.provider(new SettingsProvider(apiConfig));
        // Retrofit depends on the Gson, client and settings providers, so those must be assigned
        // first or a null provider would be captured.
        this.retrofitProvider = DoubleCheck.provider(new RetrofitProvider(apiConfig, this.gsonProvider, this.okHttpClientProvider, this.settingsProvider));
        // Every API provider takes the shared retrofitProvider, so all services use one Retrofit
        // instance and one base URL.
        this.accountApiProvider = DoubleCheck.provider(new OrderApiProvider(apiConfig, this.retrofitProvider));
        this.routeProvider = DoubleCheck.provider(new RouteProvider(appModule));
        this.orderApiProvider = DoubleCheck.provider(new TrafficApiProvider(apiConfig, this.retrofitProvider));
        this.searchApiProvider = DoubleCheck.provider(new SearchApiProvider(apiConfig, this.retrofitProvider));
        this.sessionProvider = DoubleCheck.provider(new SessionProvider(appModule));
        this.routeApiProvider = DoubleCheck.provider(new RouteApiProvider(apiConfig, this.retrofitProvider));
        this.poiApiProvider = DoubleCheck.provider(new PoiApiProvider(apiConfig, this.retrofitProvider));
        this.searchProvider = DoubleCheck.provider(new SearchProvider(appModule));
        this.trafficApiProvider = DoubleCheck.provider(new AccountApiProvider(apiConfig, this.retrofitProvider));
    }

}
