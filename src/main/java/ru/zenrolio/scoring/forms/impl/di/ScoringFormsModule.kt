/*
 * Supplies the network pieces the component needs: a lenient Gson, a Retrofit built from the
 * injected OkHttpClient and BaseUrl with Gson conversion and RxJava2 call adaptation, and the
 * RxJava io Scheduler under the IoScheduler qualifier. The providers sit in the companion, so
 * Dagger calls them statically and needs no module instance.
 */
package ru.zenrolio.scoring.forms.impl.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import ru.zenrolio.network.core.BaseUrl

@Module
interface ScoringFormsModule {

    companion object {

        @Provides
        fun provideGson(): Gson {
            return GsonBuilder()
                .setLenient()
                .create()
        }

        @Provides
        fun provideRetrofit(
            httpClient: OkHttpClient,
            baseUrl: BaseUrl,
            gson: Gson
        ): Retrofit {
            return Retrofit.Builder()
                .baseUrl(baseUrl.baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(httpClient)
                .build()
        }

        @IoScheduler
        @Provides
        fun provideIoScheduler(): Scheduler {
            return Schedulers.io()
        }
    }
}
