package com.torletor.selfies.ui.mainphoto.ui.mycollection

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.torletor.selfies.Utils.Util
import com.torletor.selfies.model.SuccessAnswer
import com.torletor.selfies.model.mycollection.MyCollection
import com.torletor.selfies.repository.MainRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import retrofit2.Response

class MyCollectionViewModel(private val mainRepository: MainRepository) : ViewModel() {

    /**
     * Initializers run in declaration order, so code called here must not use compositeDisposable,
     * recent or setNft, which are declared below.
     */
    init {
        fetchUsers()
    }
    private val compositeDisposable = CompositeDisposable()

    /**
     * Each call starts a new request but returns the same LiveData. A failed request is posted
     * as an error answer (code 500) with the failure's text.
     */
    fun recent(page:String):LiveData<Response<MyCollection>>{
        compositeDisposable.add(mainRepository.getCollection(page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {recent.postValue(it)
                 },{
                    Log.d("http-error",it.message.toString())
                    // No answer (e.g. no connection): the screen gets an error answer with the
                    // failure's text, and hides its loader and shows the text as for the server's.
                    recent.postValue(Util.errorAnswer(500, it.localizedMessage ?: it.toString()))
                }
            )
        )
        return recent
    }
    private var recent= MutableLiveData<Response<MyCollection>>()

    public override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
        // After this, recent and setNft point at new instances, and observers of the old ones get
        // no more values.
        recent= MutableLiveData()
        setNft= MutableLiveData()
    }
    /**
     * Same pattern as recent: one shared LiveData, updated by postValue on success and failure.
     */
    fun setNft(id:String):LiveData<Response<SuccessAnswer>>{
        compositeDisposable.add(mainRepository.setNft(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {setNft.postValue(it)
                },{
                    Log.d("http-error",it.message.toString())
                    setNft.postValue(Util.errorAnswer(500, it.localizedMessage ?: it.toString()))
                }
            )
        )
        return setNft
    }
    private var setNft= MutableLiveData<Response<SuccessAnswer>>()
    private fun fetchUsers() {
    }
}
