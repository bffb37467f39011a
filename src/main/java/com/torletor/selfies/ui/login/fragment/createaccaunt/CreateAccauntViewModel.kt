/*
 * Registers a new account through MainRepository and hands the result to the UI as LiveData.
 * register runs the repository call on an io thread, observes it on the main thread, and posts
 * each result into one shared MutableLiveData. The subscription is kept in compositeDisposable so
 * that onCleared can cancel it.
 */
package com.torletor.selfies.ui.login.fragment.createaccaunt

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torletor.selfies.model.User
import com.torletor.selfies.repository.MainRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class CreateAccauntViewModel(private val mainRepository: MainRepository) : ViewModel() {

    /**
     * This is a var so that onCleared can swap in an empty instance, while LiveData handed out
     * earlier stays the old object.
     */
    private var register: MutableLiveData<Response<User>> = MutableLiveData()
    private val compositeDisposable = CompositeDisposable()


    init {
        fetchUsers()
    }

    private fun fetchUsers() {

    }
    public override fun onCleared() {
        super.onCleared()
        register = MutableLiveData()
        compositeDisposable.clear()
    }

    /**
     * Each call starts a new request but returns the same LiveData, so observers see the latest
     * response from any call. A failure is logged and posts null.
     */
    fun register(name: String,mail: String, pass: String): LiveData<Response<User>>{
        compositeDisposable.add(
            mainRepository.register(name,mail,pass)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    register.postValue(it)
                }, {
                    Log.d("http-error", it.stackTrace.toString())
                    register.postValue(null)
                })
        )
        return register
    }

}
