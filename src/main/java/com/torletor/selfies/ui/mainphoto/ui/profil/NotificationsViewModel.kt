/*
 * Runs the user fetch and logout requests from MainRepository and exposes each as LiveData of
 * Resource. Each call first sets a loading state synchronously, then success with the result or an
 * error carrying Util.ERROR_MESSAGE. Every call reuses the same MutableLiveData field, so repeated
 * calls reach the same observers until onCleared swaps the fields. getUser and logOut must be
 * called on the main thread, because they assign value directly. All subscriptions share one
 * CompositeDisposable.
 */
package com.torletor.selfies.ui.mainphoto.ui.profil

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.torletor.selfies.Utils.Resource
import com.torletor.selfies.Utils.Util
import com.torletor.selfies.model.userdata.UserData
import com.torletor.selfies.repository.MainRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class NotificationsViewModel(private val mainRepository: MainRepository) : ViewModel() {
    /**
     * This same instance is returned by every getUser call until onCleared replaces it.
     */
    private var getUser: MutableLiveData<Resource<UserData>> = MutableLiveData()
    private var logOut: MutableLiveData<Resource<UserData>> = MutableLiveData()
    private val compositeDisposable = CompositeDisposable()

    init {
      fetchUsers()
    }

    private fun fetchUsers() {

    }

    public override fun onCleared(){
       super.onCleared()
        // Fresh instances replace the old ones, so observers of previously returned LiveData get
        // no further values, and requests still running are dropped.
        compositeDisposable.clear()
        getUser = MutableLiveData()
        logOut = MutableLiveData()
    }
    fun getUser() : LiveData<Resource<UserData>> {
        // Observers see loading before the request starts. Assigning value directly requires the
        // main thread.
        getUser.value = Resource.loading(data = null)
        compositeDisposable.add(
            mainRepository.getUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    getUser.postValue(Resource.success(it))
                },{
                    Log.d("http-error", it.stackTrace.toString())
                    // The throwable itself is dropped. Observers get only the fixed message with
                    // null data.
                    getUser.value = Resource.error(data = null, msg = Util.ERROR_MESSAGE)
                })
        )
        return getUser

    }
     fun logOut() : LiveData<Resource<UserData>>{
        // Same loading, success and error sequence as getUser, on its own LiveData.
        logOut.value = Resource.loading(data = null)
        compositeDisposable.add(
            mainRepository.logOut()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    logOut.postValue(Resource.success(it))
                },{
                    Log.d("http-error", it.stackTrace.toString())
                    logOut.value = Resource.error(data = null, msg = Util.ERROR_MESSAGE)})
        )
        return logOut
    }



}
