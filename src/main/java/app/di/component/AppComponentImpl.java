/*
 * Builds the application's object graph by wiring one provider per dependency, each wrapped in
 * DoubleCheck so its value is made lazily on the first get() and then reused. The network
 * providers chain through shared fields. Gson, OkHttpClient and AppSettings feed the Retrofit
 * provider, and every API provider receives that same Retrofit provider, so all APIs share one
 * Retrofit instance. DAO and view-model providers take the AppModule, while network and API
 * providers take the ApiConfig. The constructor itself creates no dependency values, only the
 * provider objects.
 */
package app.di.component;

import app.data.dao.ActivityDao;
import app.data.dao.TokenDao;
import app.data.dao.UserDao;
import app.di.module.ActivityApiProvider;
import app.di.module.ApiConfig;
import app.di.module.ActivityDaoProvider;
import app.di.module.AppModule;
import app.di.module.TokenDaoProvider;
import app.di.module.GsonProvider;
import app.di.module.OkHttpClientProvider;
import app.di.module.UserApiProvider;
import app.di.module.UserDaoProvider;
import app.di.module.SignApiProvider;
import app.di.module.RetrofitProvider;
import app.di.module.VehicleApiProvider;
import app.di.module.LoginViewModelProvider;
import app.di.module.QuestionApiProvider;
import app.di.module.ServiceViewModelProvider;
import app.di.module.HomeViewModelProvider;
import app.di.module.SettingsProvider;
import app.di.module.UserAccountApiProvider;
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

public final class AppComponentImpl implements AppComponent {
    /**
     * Provider fields are public and non-final, but the providers built below captured the
     * references present at construction, so reassigning a field later does not change what those
     * providers use.
     */
    public Provider<UserDao> userDaoProvider;
    public Provider<Retrofit> retrofitProvider;
    public Provider<Gson> gsonProvider;
    public Provider<ActivityDao> activityDaoProvider;
    public Provider<OkHttpClient> okHttpClientProvider;
    public Provider<AppSettings> settingsProvider;
    public Provider<UserApi> userApiProvider;
    public Provider<TokenDao> tokenDaoProvider;
    public Provider<UserAccountApi> userAccountApiProvider;
    public Provider<SignApi> signApiProvider;
    public Provider<QuestionApi> questionApiProvider;
    public Provider<VehicleApi> vehicleApiProvider;
    public Provider<ActivityApi> activityApiProvider;
    public final AppModule appModule;
    public Provider<LoginViewModel> loginViewModelProvider;
    public Provider<ServiceViewModel> serviceViewModelProvider;
    public Provider<HomeViewModel> homeViewModelProvider;

    public AppComponentImpl(AppModule module, ApiConfig apiConfig) {
        // Must stay first, because the DAO and view-model providers below are given appModule,
        // which is the same object as module.
        this.appModule = module;
        // every provider is wrapped so its value is created only once
        this.userDaoProvider = DoubleCheck.provider(new UserDaoProvider(module));
        this.tokenDaoProvider = DoubleCheck.provider(new TokenDaoProvider(appModule));
        this.activityDaoProvider = DoubleCheck.provider(new ActivityDaoProvider(appModule));
        this.gsonProvider = DoubleCheck.provider(new GsonProvider(apiConfig));
        this.okHttpClientProvider = DoubleCheck.provider(new OkHttpClientProvider(apiConfig));
        this.settingsProvider = DoubleCheck.provider(new SettingsProvider(apiConfig));
        // Must follow the Gson, OkHttpClient and settings assignments, since their current field
        // values are passed in. Placed above them, RetrofitProvider would hold null providers and
        // fail with NullPointerException on its first get().
        this.retrofitProvider = DoubleCheck.provider(new RetrofitProvider(apiConfig, this.gsonProvider, this.okHttpClientProvider, this.settingsProvider));
        // Each API provider captures retrofitProvider here, so that field has to be assigned
        // beforehand. Because it is wrapped in DoubleCheck, whichever API is requested first
        // builds the Retrofit, and later APIs reuse it.
        this.userApiProvider = DoubleCheck.provider(new UserApiProvider(apiConfig, this.retrofitProvider));
        this.loginViewModelProvider = DoubleCheck.provider(new LoginViewModelProvider(appModule));
        this.userAccountApiProvider = DoubleCheck.provider(new UserAccountApiProvider(apiConfig, this.retrofitProvider));
        this.questionApiProvider = DoubleCheck.provider(new QuestionApiProvider(apiConfig, this.retrofitProvider));
        this.homeViewModelProvider = DoubleCheck.provider(new HomeViewModelProvider(appModule));
        this.vehicleApiProvider = DoubleCheck.provider(new VehicleApiProvider(apiConfig, this.retrofitProvider));
        this.signApiProvider = DoubleCheck.provider(new SignApiProvider(apiConfig, this.retrofitProvider));
        this.serviceViewModelProvider = DoubleCheck.provider(new ServiceViewModelProvider(appModule));
        this.activityApiProvider = DoubleCheck.provider(new ActivityApiProvider(apiConfig, this.retrofitProvider));
    }

}
