/*
 * Backs the login screen's social sign-in: authCode sends a server auth code and authCodeFacebook
 * sends an access token, each through MainRepository. Both run the request on an io thread, switch
 * to the main thread, and post the Response into their own MutableLiveData, which the method
 * returns for observing. Every subscription goes into compositeDisposable, so onCleared can stop
 * pending requests.
 */
package com.torletor.selfies.ui.login.fragment.login

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torletor.selfies.Utils.Resource
import com.torletor.selfies.model.User
import com.torletor.selfies.repository.MainRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class LoginViewModel(private val mainRepository: MainRepository) : ViewModel() {

    private var login: MutableLiveData<Resource<User>> = MutableLiveData()
    private val compositeDisposable = CompositeDisposable()
    /**
     * Each sign-in route has its own holder, so a Facebook result never reaches an observer of
     * authCode, and the reverse holds too.
     */
    private var authCodeFacebook: MutableLiveData<Response<User>> = MutableLiveData()
    private var authCode: MutableLiveData<Response<User>> = MutableLiveData()

    init {
        fetchUsers()
    }

    private fun fetchUsers() {

    }

    /**
     * Clearing cancels requests still in flight, so nothing is posted from them; later calls run
     * as usual. The fields get fresh instances, but LiveData already handed out keeps its last
     * value.
     */
    public override fun onCleared() {
        super.onCleared()
        login = MutableLiveData()
        authCodeFacebook = MutableLiveData()
        authCode = MutableLiveData()
        compositeDisposable.clear()
    }

    /**
     * A failure is logged and posts null.
     */
    fun authCodeFacebook(accessToken: String): LiveData<Response<User>> {
        compositeDisposable.add(
            mainRepository.authCodeFacebook(accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    authCodeFacebook.postValue(it)
                }, {
                    Log.d("http-error", it.message.toString())
                    authCodeFacebook.postValue(null)
                })
        )
        return authCodeFacebook
    }

    /**
     * Repeated calls share the returned LiveData, and a new observer first receives the last
     * posted value, so a stale Response from an earlier call can arrive before the new one. A
     * failure posts null, so observers check for null before reading the Response.
     */
    fun authCode(serverAuthCode: String): LiveData<Response<User>> {
        compositeDisposable.add(
            mainRepository.authCode(serverAuthCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    authCode.postValue(it)
                }, {
                    Log.d("http-error", it.message.toString())
                    authCode.postValue(null)
                })
        )
        return authCode
    }
}
