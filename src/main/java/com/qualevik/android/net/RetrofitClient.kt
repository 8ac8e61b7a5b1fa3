/*
 * Builds one process-wide Retrofit and hands out service proxies from it. getRetrofitClient lazily
 * creates the single RetrofitClient from the application context. Its init block then fills the
 * shared retrofit field, so getService works only after an instance exists. Requests go to
 * Api.BASE_URL through the OkHttpManager client, and calls return RxJava 3 types.
 */
package com.qualevik.android.net

import android.content.Context

import com.qualevik.android.AppApplication

import java.lang.reflect.Type

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class RetrofitClient(context: Context) {

    fun <T> getService(service: Class<T>): T {
        // Calling this before any RetrofitClient has been constructed leaves retrofit null, and
        // the !! throws NullPointerException.
        return retrofit!!.create(service)
    }

    class NullOnEmptyConverterFactory : Converter.Factory() {
        override fun responseBodyConverter(type: Type?, annotations: Array<Annotation>?, retrofit: Retrofit): Converter<ResponseBody, *>? {
            val delegate: Converter<ResponseBody, Any> = retrofit.nextResponseBodyConverter(this, type, annotations)
            return Converter<ResponseBody, Any> { body ->
                if (body.contentLength() == 0L) {
                     null
                } else delegate.convert(body)
            }
        }
    }
    companion object {
        @Volatile private  var retrofit: Retrofit? = null
        @Volatile private var retrofitClient: RetrofitClient? = null

        /**
         * 获取RetrofitClient实例
         *
         * @return RetrofitClient
         */
        fun getRetrofitClient(): RetrofitClient? {
            // Double-checked locking: the outer check skips the monitor once the client is set,
            // and the inner check stops two threads that both saw null from each building a
            // client.
            if (retrofitClient == null) {
                synchronized(RetrofitClient::class.java) {
                    if (retrofitClient == null) {
                        retrofitClient = RetrofitClient(AppApplication.getContext())
                    }
                }
            }
            return retrofitClient
        }

        //创建retrofit
        private fun createRetrofit(context: Context) {
            // Retrofit asks converter factories in the order they were added, and Gson accepts any
            // type, so scalars must come first or String results would be parsed as JSON.
            retrofit = Retrofit.Builder()
                    .baseUrl(Api.BASE_URL)
                    .client(OkHttpManager.getInstance(context))
                    .addConverterFactory(ScalarsConverterFactory.create())//设置字符串解析器
                    .addConverterFactory(GsonConverterFactory.create())//设置json转化解析器
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build()
        }
    }


    init {
        createRetrofit(context)
    }
}
