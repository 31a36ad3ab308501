package com.jalnolin.docxviewer.documenteditor.ReportBug

import httpclient.HttpClient
import httpclient.HttpClientBuilder

import androidx.annotation.Keep

import converter.WrappingConverterFactory

import httplogging.LoggingInterceptor

import httputil.HttpUtil

import java.util.concurrent.TimeUnit

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Keep
class APIClient {
    companion object {

        private var retrofit: Retrofit? = null

        @JvmStatic
        fun getClient(baseUrl: String): Retrofit {
            val client: HttpClient
            val httpLoggingInterceptor = LoggingInterceptor()
            val builder = HttpClientBuilder()
            // Connect, read and write timeouts are all 60 seconds.
            builder.connectTimeout = HttpUtil.checkDuration(60, TimeUnit.SECONDS)
            builder.readTimeout = HttpUtil.checkDuration(60, TimeUnit.SECONDS)
            builder.writeTimeout = HttpUtil.checkDuration(60, TimeUnit.SECONDS)
            builder.interceptors.add(httpLoggingInterceptor)
            client = HttpClient(builder)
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
