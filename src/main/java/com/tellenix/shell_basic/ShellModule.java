/*
 * Supplies the home tabs' two Retrofit API services to Dagger: each method points the injected
 * Retrofit.Builder at one server's base URL and creates that interface from it.
 */
package com.tellenix.shell_basic;

import com.tellenix.shell_basic.remote.IESApiService;
import com.tellenix.shell_basic.remote.IESMobileApiService;

import dagger.Module;
import dagger.Provides;
import retrofit2.Retrofit;

/**
 * The home tabs' two servers, built from the app's Retrofit builder.
 */
@Module
public class ShellModule {

    @Provides
    static IESApiService provideShellApiService(Retrofit.Builder builder) {
        // The base URL is set right before build, so the service created here uses the www
        // server's address.
        return builder.baseUrl(IESApiService.BASE_URL).build().create(IESApiService.class);
    }

    @Provides
    static IESMobileApiService provideMobileApiService(Retrofit.Builder builder) {
        return builder.baseUrl(IESMobileApiService.BASE_URL).build().create(IESMobileApiService.class);
    }
}
