/*
 * Runs the checkout payment requests: paymentIntent asks for a StripeModel by mail, getCheckOutUrl
 * asks for a CoinBasePay, and checkPayment asks for a CoinBaseStatus by id. Each one runs on an io
 * thread, is observed on the main thread, and posts the Response into its own MutableLiveData,
 * which it returns. An error is only logged and nothing is posted, so observers keep their
 * previous value and get no signal of the failure.
 */
package com.torletor.selfies.ui.mainphoto.ui.checkout

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torletor.selfies.model.CoinBasePay
import com.torletor.selfies.model.CoinBaseStatus
import com.torletor.selfies.model.stripemodel.StripeModel
import com.torletor.selfies.repository.MainRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class CheckoutViewModel(private val mainRepository: MainRepository) : ViewModel() {
    private var getCheckOutUrl: MutableLiveData<Response<CoinBasePay>> = MutableLiveData()
    private var checkPayment: MutableLiveData<Response<CoinBaseStatus>> = MutableLiveData()
    private val compositeDisposable = CompositeDisposable()
    private var paymentIntent: MutableLiveData<Response<StripeModel>> = MutableLiveData()

    init {
        fetchUsers()
    }

    public override fun onCleared() {
        super.onCleared()
        paymentIntent = MutableLiveData()
        getCheckOutUrl = MutableLiveData()
        checkPayment = MutableLiveData()
        // dispose cancels every request still in flight, so none of them posts into LiveData
        // already handed out.
        compositeDisposable.dispose()
    }

    private fun fetchUsers() {

    }

    /**
     * On failure this LiveData is left untouched, so a screen waiting for its first value keeps
     * waiting.
     */
    fun paymentIntent(mail: String): LiveData<Response<StripeModel>> {
        compositeDisposable.add(
            mainRepository.paymentIntent(mail)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    paymentIntent.postValue(it)
                }, {
                    Log.d("http-error", it.message.toString())
                })
        )
        return paymentIntent
    }

    /**
     * Each call reuses the same LiveData, so an observer added on a second call first receives the
     * previous checkout Response.
     */
    fun getCheckOutUrl(mail: String, pass: String): LiveData<Response<CoinBasePay>> {
        compositeDisposable.add(
            mainRepository.getCheckOutUrl(mail, pass)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    getCheckOutUrl.postValue(it)
                }, {
                    Log.d("http-error", it.message.toString())
                })
        )
        return getCheckOutUrl
    }

    /**
     * Calling this again with the same or another id posts into the same LiveData, so the latest
     * posted status replaces the earlier one for all observers.
     */
    fun checkPayment(id: String): LiveData<Response<CoinBaseStatus>> {
        compositeDisposable.add(
            mainRepository.checkPayment(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    checkPayment.postValue(it)
                }, {
                    Log.d("http-error", it.message.toString())
                })
        )
        return checkPayment
    }

}
