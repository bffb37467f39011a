/*
 * Supplies the app's screen view models to a ViewModelProvider, giving each a new MainRepository
 * built on the one ApiHelper this factory holds. The provider calls create with the requested
 * class, and the checks run top to bottom, so the first listed class assignable to the request is
 * returned. For example, asking for plain ViewModel matches the first branch and yields a
 * LoginViewModel.
 */
package com.torletor.selfies.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.torletor.selfies.api.ApiHelper
import com.torletor.selfies.repository.MainRepository
import com.torletor.selfies.ui.login.fragment.createaccaunt.CreateAccauntViewModel
import com.torletor.selfies.ui.login.fragment.login.LoginViewModel
import com.torletor.selfies.ui.login.fragment.singin.SingInViewModel
import com.torletor.selfies.ui.mainphoto.ui.checkout.CheckoutViewModel
import com.torletor.selfies.ui.mainphoto.ui.mycollection.MyCollectionViewModel
import com.torletor.selfies.ui.mainphoto.ui.profil.NotificationsViewModel
import com.torletor.selfies.ui.mainphoto.ui.profil.accountsetting.AccauntEditViewModel
import com.torletor.selfies.ui.mainphoto.ui.profil.wallet.WalletViewModel
import com.torletor.selfies.ui.mainphoto.ui.recent.HomeViewModel
import com.torletor.selfies.ui.mainphoto.ui.recent.collectionuser.CollectionUserViewModel

class ViewModelFactory(private val apiHelper: ApiHelper) : ViewModelProvider.Factory {

    /**
     * Every branch constructs a new view model and a new repository, with nothing cached here. The
     * cast to T is unchecked and holds only because each branch's class is assignable to
     * modelClass.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(LoginViewModel::class.java)) {
            return LoginViewModel(MainRepository(apiHelper)) as T
        }
        if (modelClass.isAssignableFrom(SingInViewModel::class.java)) {
            return SingInViewModel(MainRepository(apiHelper)) as T
        }
        if (modelClass.isAssignableFrom(CreateAccauntViewModel::class.java)) {
            return CreateAccauntViewModel(MainRepository(apiHelper)) as T
        }
        if (modelClass.isAssignableFrom(NotificationsViewModel::class.java)) {
            return NotificationsViewModel(MainRepository(apiHelper)) as T
        }
        if (modelClass.isAssignableFrom(AccauntEditViewModel::class.java)) {
            return AccauntEditViewModel(MainRepository(apiHelper)) as T
        }
        if (modelClass.isAssignableFrom(HomeViewModel::class.java)) {
            return HomeViewModel(MainRepository(apiHelper)) as T
        }
        if (modelClass.isAssignableFrom(WalletViewModel::class.java)) {
            return WalletViewModel(MainRepository(apiHelper)) as T
        }
        if (modelClass.isAssignableFrom(CheckoutViewModel::class.java)) {
            return CheckoutViewModel(MainRepository(apiHelper)) as T
        }
        if (modelClass.isAssignableFrom(MyCollectionViewModel::class.java)) {
            return MyCollectionViewModel(MainRepository(apiHelper)) as T
        }
        if (modelClass.isAssignableFrom(CollectionUserViewModel::class.java)) {
            return CollectionUserViewModel(MainRepository(apiHelper)) as T
        }
        // Reached for any request that none of the ten branches match, such as a view model class
        // with no branch of its own here.
        throw IllegalArgumentException("Unknown class name")
    }
}
