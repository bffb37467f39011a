/*
 * Drives the sign-in screen: email and password login, server auth code and Facebook token
 * sign-in, and a two-step password reset. Each public method subscribes to the matching
 * MainRepository call on an io thread, observes it on the main thread, and posts the Response into
 * a field of its own, which it returns as LiveData. Failures are logged and posted as null, so
 * every observer has to handle a null value. All subscriptions stay in compositeDisposable until
 * onCleared clears it.
 */
package com.torletor.selfies.ui.login.fragment.singin

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torletor.selfies.model.ResetPassword
import com.torletor.selfies.model.User
import com.torletor.selfies.repository.MainRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class SingInViewModel(private val mainRepository: MainRepository) : ViewModel() {
    /**
     * There is one holder per request kind, so results stay apart. Calling the same method twice
     * reuses its holder, so the observer sees both results in turn, or only the last if both are
     * posted before the main thread handles the first.
     */
    private var login: MutableLiveData<Response<User>> = MutableLiveData()
    private var authCode: MutableLiveData<Response<User>> = MutableLiveData()
    private var resetPassword: MutableLiveData<Response<ResetPassword>> = MutableLiveData()
    private var authCodeFacebook: MutableLiveData<Response<User>> = MutableLiveData()
    private var resetPasswordCode: MutableLiveData<Response<ResetPassword>> = MutableLiveData()
    private val compositeDisposable = CompositeDisposable()


    init {
        fetchUsers()
    }

    /**
     * The fields are replaced and the subscriptions held in compositeDisposable are disposed, so
     * nothing more is posted into the LiveData instances already returned to callers.
     */
    public override fun onCleared() {
        super.onCleared()
        login = MutableLiveData()
        authCode = MutableLiveData()
        resetPassword = MutableLiveData()
        resetPasswordCode = MutableLiveData()
        authCodeFacebook = MutableLiveData()
        compositeDisposable.clear()
    }

    private fun fetchUsers() {
    }

    /**
     * This is the second reset step: the code, email and new password go through passwordReset.
     * The result lands in resetPasswordCode, not resetPassword, so the screen can observe the
     * request step and the code step separately.
     */
    fun resetPasswordCode(
        code: String,
        email: String,
        password: String,
    ): LiveData<Response<ResetPassword>> {
        compositeDisposable.add(
            mainRepository.passwordReset(code, email, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    resetPasswordCode.postValue(it)
                }, {
                    Log.d("http-error", it.localizedMessage)
                    resetPasswordCode.postValue(null)
                })
        )
        return resetPasswordCode
    }

    /**
     * This asks for a reset through forgotPassword using email. Its result is kept apart from the
     * code step.
     */
    fun resetPassword(email: String): LiveData<Response<ResetPassword>> {

        compositeDisposable.add(
            mainRepository.forgotPassword(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    resetPassword.postValue(it)
                }, {
                    Log.d("http-error", it.localizedMessage)
                    resetPassword.postValue(null)
                })
        )
        return resetPassword

    }

    /**
     * mail and pass go to mainRepository.login unchanged, and no check for empty input happens
     * here, so blank fields reach the repository.
     */
    fun login(mail: String, pass: String): LiveData<Response<User>> {
        compositeDisposable.add(
            mainRepository.login(mail, pass)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    login.postValue(it)
                }, {
                    Log.d("http-error", it.message.toString())
                    login.postValue(null)
                })
        )
        return login
    }

    /**
     * serverAuthCode is passed on unchanged, and the User Response, or null on failure, lands in
     * authCode.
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

    /**
     * This follows the same flow as authCode but sends an access token, and posts into
     * authCodeFacebook.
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

}
