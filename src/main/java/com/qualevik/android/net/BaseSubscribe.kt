/*
 * Base RxJava Subject that acts as a callback sink for network results: onNext forwards to
 * onSuccess, and onError sorts failures into onFailure, onCustomeFailure or onException. For an
 * HTTP error that has a body, the body text is first offered to handleErrorBodyString. Then its
 * parsed message and code are reported. Errors without a body, other throwables, and exceptions
 * thrown while parsing all go to onException. Each failure hook calls onComplete by default, and
 * the subscription and observer-tracking methods are empty, so the class keeps no subscriber
 * state.
 */
package com.qualevik.android.net

import android.text.TextUtils
import com.qualevik.android.ui.bean.BaseJson
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.Subject
import java.io.IOException
import retrofit2.HttpException

abstract class BaseSubscribe<T> : Subject<T>() {
    private val TAG = BaseSubscribe::class.java.simpleName

    protected abstract fun onSuccess(data: T?)

    /**
     * Subscribing to this subject registers nothing, and hasObservers always reports false.
     */
    override fun subscribeActual(observer: Observer<in T>) {}

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(data: T) {
        onSuccess(data)
    }

    /**
     * 自定义判断errorbody String
     * @return true 为拦截后续的错误处理，false 为继续执行
     */
    open fun handleErrorBodyString(code: Int, body: String?): Boolean {
        return false
    }

    override fun onError(e: Throwable) {
        when (e) {
            is HttpException -> {
                try {
                    val response = e.response()
                    if (response != null && response.errorBody() != null) {
                        var errorBodyStr: String? = null
                        try {
                            // If reading the body fails, errorBodyStr stays null and is still
                            // passed to the hook and the parsers below.
                            errorBodyStr = ConvertUtils.getResponseBodyString(e.response())
                        } catch (e1: IOException) {
                            e1.printStackTrace()
                        }

                        if (handleErrorBodyString(e.code(), errorBodyStr)) {
                            return
                        }

                        var message = ConvertUtils.praseErrorMessage(errorBodyStr)
                        message = message ?: ""

                        // With a non-empty message, onFailure (HTTP status) and then
                        // onCustomeFailure (code parsed from the body) both fire. Otherwise
                        // onFailure gets an empty message with the HTTP status.
                        if (!TextUtils.isEmpty(message)) {
                            onFailure(message, e.code())
                            val errorCode = ConvertUtils.parseErrorCode(errorBodyStr)
                            onCustomeFailure(message, errorCode)
                            return
                        }
                        onFailure("", e.code())
                        return
                    }
                    handleError(e)
                } catch (exception: Exception) {
                    handleError(e)
                }

            }
            else -> {
                handleError(e)
            }
        }
    }

    override fun onComplete() {}

    private fun handleError(tr: Throwable) {
        tr.printStackTrace()
        onException(tr)
    }

    /**
     * An override that does not call super skips the onComplete call.
     */
    open fun onFailure(message: String?, code: Int) {
        onComplete()
    }

    protected fun onCustomeFailure(message: String, code: Int) {
        onComplete()
    }

    protected open fun onException(throwable: Throwable) {
        onComplete()
    }

    private fun handleStatus(tBaseJson: BaseJson<T>?) {
        if (tBaseJson != null) {
            if (tBaseJson.isStatus) {
                onSuccess(tBaseJson.getData())
            } else {
                onFailure(tBaseJson.message, tBaseJson.code)
            }
        } else {
            onSuccess(null)
        }
    }

    override fun hasObservers(): Boolean {
        return false
    }

    override fun hasThrowable(): Boolean {
        return false
    }

    override fun hasComplete(): Boolean {
        return false
    }

    override fun getThrowable(): Throwable? {
        return null
    }
}
