/*
 * Runs the wallet screen's two network calls through MainRepository on RxJava, doing the work on
 * the IO scheduler and delivering results on the main thread into LiveData the activity observes.
 * Each call subscribes anew and adds its subscription to one CompositeDisposable. It returns the
 * current LiveData instance, so repeated calls share that instance until onCleared swaps both for
 * new ones.
 */
package com.torletor.selfies.ui.mainphoto.ui.profil.wallet

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torletor.selfies.Utils.Resource
import com.torletor.selfies.Utils.Util
import com.torletor.selfies.model.userdata.UserData
import com.torletor.selfies.model.wallets.Wallets
import com.torletor.selfies.repository.MainRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class WalletViewModel(private val mainRepository: MainRepository) : ViewModel() {

    /**
     * A var because onCleared replaces the instance. A caller keeps observing whichever instance
     * it was given.
     */
    private var userLiveData = MutableLiveData<Resource<UserData>>()

    private var walletsLiveData = MutableLiveData<Response<Wallets>>()


    private val compositeDisposable: CompositeDisposable = CompositeDisposable()


    init {
        fetchUsers()
    }

    private fun fetchUsers() {
    }

    /**
     * Public so the activity can reset state between requests. Observers on the replaced instances
     * receive nothing further, and requests still running are dropped.
     */
    public override fun onCleared() {
        super.onCleared()
        // clear disposes every running subscription but, unlike dispose, leaves the container
        // usable for later requests.
        compositeDisposable.clear()
        walletsLiveData = MutableLiveData()
        userLiveData = MutableLiveData()

    }

    fun wallets(
        type: String,
        serviceId: String
    ): LiveData<Response<Wallets>> {
        // A failed request gives a 422 with a message, which the screen shows as the server's own.
        compositeDisposable.add(
            mainRepository.wallets(type, serviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> walletsLiveData.postValue(response) },
                    { error -> Log.d("http-error", error.message.toString())
                        // The error path sets the value directly, which is allowed because
                        // observeOn puts this callback on the main thread. The error text is only
                        // logged.
                        walletsLiveData.value = Util.errorAnswer(422, Util.ERROR_MESSAGE) })


        )
        // Returned at once, before the reply arrives. The observer receives the reply later.
        return walletsLiveData
    }

    fun getUser(): LiveData<Resource<UserData>> {
        // Set synchronously before subscribing, so an observer attached to the returned LiveData
        // sees the loading state first.
        userLiveData.value = Resource.loading(null)
        compositeDisposable.add(
            mainRepository.getUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> userLiveData.postValue(Resource.success(response)) },
                    { error ->
                        Log.d("http-error", error.stackTrace.toString())
                        // Any error becomes an error resource with the general message and no
                        // data.
                        userLiveData.value =
                            Resource.error(Util.ERROR_MESSAGE, null)
                    })


        )
        return userLiveData
    }

}
