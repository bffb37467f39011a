/*
 * Loads the recent-photos answer for a screen. Each call to recent() subscribes to the
 * repository's request on an IO thread. It then posts either the answer or a built error answer
 * into one LiveData that the caller observes. Subscriptions are collected so onCleared can cancel
 * any that are still running.
 */
package com.torletor.selfies.ui.mainphoto.ui.recent

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.torletor.selfies.Utils.Util
import com.torletor.selfies.model.recentdata.RecentData
import com.torletor.selfies.repository.MainRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import retrofit2.Response

class HomeViewModel (private val mainRepository: MainRepository) : ViewModel() {

    /**
     * Declared as var so onCleared can replace it with a fresh, empty LiveData.
     */
    private var recent = MutableLiveData<Response<RecentData>>()
    private val compositeDisposable = CompositeDisposable()

    init {
        fetchUsers()
    }

    private fun fetchUsers() {



    }

    public override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
        recent = MutableLiveData()
    }

    fun recent() : LiveData<Response<RecentData>> {

        // Every call starts another request, and all results land in this same LiveData, so
        // observers see each answer as it arrives.
        compositeDisposable.add(
            mainRepository.getRecent()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    recent.postValue(it)
                }, {
                    Log.d("http-error", it.message.toString())
                    // No answer (e.g. no connection): the screen gets an error answer with the
                    // failure's text, and hides its loader and shows the text as for the server's.
                    recent.postValue(Util.errorAnswer(500, it.localizedMessage ?: it.toString()))
                })
        )

        return recent
    }
}
