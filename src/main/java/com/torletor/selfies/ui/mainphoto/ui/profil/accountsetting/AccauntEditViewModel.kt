/*
 * Runs three account requests through MainRepository and hands each retrofit Response to the
 * caller as LiveData: a forgot-password request by email, a password reset with code, email and
 * new password, and a profile update. No loading state is emitted, so observers see only the final
 * Response. Because the Response itself is emitted, a non-2xx reply arrives on the success path.
 * Observers must therefore check the code or isSuccessful rather than rely on the error branch.
 * Only a thrown error, such as a network failure, becomes the synthetic 422 from Util.errorAnswer.
 * Each method reuses its own field, so repeated calls feed the same observers until onCleared
 * swaps the fields.
 */
package com.torletor.selfies.ui.mainphoto.ui.profil.accountsetting

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.torletor.selfies.Utils.Util
import com.torletor.selfies.model.ResetPassword
import com.torletor.selfies.model.User
import com.torletor.selfies.repository.MainRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import retrofit2.Response

class AccauntEditViewModel(private val mainRepository: MainRepository) : ViewModel() {
    /**
     * Each field backs one public method and is returned on every call until onCleared replaces
     * it.
     */
    private var profile: MutableLiveData<Response<User>> = MutableLiveData()
    private var resetPassword: MutableLiveData<Response<ResetPassword>> = MutableLiveData()
    private var resetPasswordCode: MutableLiveData<Response<ResetPassword>> = MutableLiveData()
    private val compositeDisposable = CompositeDisposable()
    init {
     fetchUsers()
    }
    private fun fetchUsers() {

    }

    /**
     * New LiveData objects replace the old, so earlier observers stop receiving updates, and
     * requests still running are dropped.
     */
    public override fun onCleared(){
        super.onCleared()
        compositeDisposable.clear()
        profile = MutableLiveData()
        resetPassword = MutableLiveData()
        resetPasswordCode = MutableLiveData()
    }
    /**
     * Passes code, email and new password to the repository's passwordReset in that order.
     */
    fun resetPasswordCode(
        code: String,
        email: String,
        password: String
    ) : LiveData<Response<ResetPassword>> {
        compositeDisposable.add(
            mainRepository.passwordReset(code, email, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A server rejection still lands here as a Response with its own status code,
                    // not in the error branch below.
                    resetPasswordCode.postValue(it)
                }, {
                // A network error reaches the observers as Util.errorAnswer, a 422 with a message.
                Log.d("http-error", it.message.toString())
                resetPasswordCode.value = Util.errorAnswer(422, Util.ERROR_MESSAGE)
            })
        )

        return resetPasswordCode
    }
    /**
     * Sends only the email to the repository's forgotPassword.
     */
    fun resetPassword(email: String) : LiveData<Response<ResetPassword>> {
        compositeDisposable.add(
            mainRepository.forgotPassword(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    resetPassword.postValue(it)
                }, {
                    Log.d("http-error", it.message.toString())
                    // Set directly rather than posted, which relies on the main-thread observeOn
                    // above.
                    resetPassword.value = Util.errorAnswer(422, Util.ERROR_MESSAGE)
                })
        )

        return resetPassword
    }

    /**
     * Same contract as resetPasswordCode: the raw Response on success, that 422 on a network error.
     */
    fun profile(
        name: String,
        mail: String,
        pass: String
    ) : LiveData<Response<User>> {
        compositeDisposable.add(
            mainRepository.profile(name, mail, pass)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // As in the other methods, a failed HTTP status is emitted as is, so the 422
                    // below only ever marks a thrown error.
                    profile.postValue(it)
                }, {
                    Log.d("http-error", it.stackTrace.toString())
                    profile.value = Util.errorAnswer(422, Util.ERROR_MESSAGE)
                })
        )

        return profile
    }

}
