/*
 * Builds a Retrofit instance for a given base URL on top of a fresh OkHttpClient with 60-second
 * connect, read and write timeouts and a logging interceptor left at its default level.
 */
package com.jalnolin.docxviewer.documenteditor.ReportBug

import okhttp3.OkHttpClient

import androidx.annotation.Keep

import converter.WrappingConverterFactory

import okhttp3.logging.HttpLoggingInterceptor

import java.util.concurrent.TimeUnit

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Keep
class APIClient {
    companion object {

        private var retrofit: Retrofit? = null

        @JvmStatic
        fun getClient(baseUrl: String): Retrofit {
            val client: OkHttpClient
            val httpLoggingInterceptor = HttpLoggingInterceptor()
            val builder = OkHttpClient.Builder()
            builder.connectTimeout(60, TimeUnit.SECONDS)
            builder.readTimeout(60, TimeUnit.SECONDS)
            builder.writeTimeout(60, TimeUnit.SECONDS)
            builder.addInterceptor(httpLoggingInterceptor)
            client = builder.build()
            // Each call builds a new client and Retrofit and overwrites the shared field, so the
            // last base URL wins. Converters are consulted in the order added, so
            // WrappingConverterFactory gets first chance before Gson.
            retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(WrappingConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build()
            return retrofit!!
        }
    }
}
