/*
 * Lets the user pick a wallet type with four radio buttons, connect a wallet session through the
 * login view, and submit the type together with the address shown in the text field. onCreate
 * wires the buttons first. initViews then fills the field and radio from the app-wide singleton
 * before the radio listeners exist, and setupViewModel creates the view model that sendWallet
 * needs. A 200 reply with a serviceId triggers refreshUser, which reloads the user, parses the
 * wallet address and type back into the singleton, and closes the screen. Error replies show a
 * message and reset the view model's LiveData so later requests start fresh.
 */
package com.torletor.selfies.ui.mainphoto.ui.profil.wallet

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.snackbar.Snackbar
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.torletor.selfies.R
import com.torletor.selfies.Utils.Status
import com.torletor.selfies.Utils.Util
import com.torletor.selfies.api.ApiHelper
import com.torletor.selfies.api.RetrofitClient
import com.torletor.selfies.base.ViewModelFactory
import com.torletor.selfies.databinding.ActivityWalletBinding
import com.torletor.selfies.model.ErrorServer
import com.torletor.selfies.repository.SingletonClassApp
import com.torletor.selfies.ui.login.base.BaseActivity
import dev.pinkroom.walletconnectkit.WalletConnectKit
import dev.pinkroom.walletconnectkit.WalletConnectKitConfig
import java.io.IOException

class WalletActivity : BaseActivity() {
    lateinit var binding: ActivityWalletBinding
    /**
     * Set only in setupViewModel at the end of onCreate. sendWallet and refreshUser use it with
     * !!, which holds because they run only from clicks and callbacks after onCreate.
     */
    private var mViewModel: WalletViewModel? = null

    override fun getLayoutResourceId(): Int {
        return R.layout.activity_wallet
    }

    /**
     * Only delegates to BaseActivity. Every call here passes View.VISIBLE or View.GONE.
     */
    override fun showLoad(visible: Int) {
        super.showLoad(visible)
    }

    /**
     * This and the next two overrides have empty bodies, so any call to them does nothing on this
     * screen.
     */
    override fun showInternetError(onRefreshResponse: () -> Unit) {
    }

    override fun startLoader() {
    }

    override fun stopLoader() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned here, before any listener below reads it.
        binding = ActivityWalletBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.imageBack.setOnClickListener(View.OnClickListener { finish() })
        binding.btnCopy.setOnClickListener(View.OnClickListener {
            setClipboard(this, binding.connectedAddressView.text.toString());
        })
        binding.button3.setOnClickListener(View.OnClickListener {
           // The first checked radio wins, in the order M, C, W, F. With none checked, the type is
           // the empty string, and it is still sent.
           var type = if (binding.radioM.isChecked)"metamask" else if(binding.radioC.isChecked)"coinbase" else if(binding.radioW.isChecked)"walletconnect" else if(binding.radioF.isChecked)"fortmatic" else ""
            sendWallet(type)
        })
        initViews()
        setupViewModel()
    }
  /**
   * The context parameter only supplies the clipboard service, while the toast uses the activity.
   * The text goes to the clipboard as plain text under a fixed label.
   */
  private fun setClipboard(context: Context, text: String?) {
        val clipboard =
            context.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Copied address", text)
        clipboard.setPrimaryClip(clip)
      Toast.makeText(
          this,
          "Copied address",
          Toast.LENGTH_LONG
      ).show();
    }
    /**
     * ViewModelProviders keys the view model to this activity, so the factory builds a
     * WalletViewModel only when none is retained; after a rotation the existing one is returned.
     */
    private fun setupViewModel() {
        mViewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(ApiHelper(RetrofitClient.ServiceBuilder.buildService()))
        ).get(WalletViewModel::class.java)

    }
    /**
     * The address field's text is passed as the second argument, which the view model forwards as
     * serviceId. The reply is then handled by its HTTP status.
     */
    private fun sendWallet(type:String) {
        showLoad(View.VISIBLE)
        val walletsData = mViewModel!!.wallets(type,binding.connectedAddressView.text.toString())
        // The observer attaches to whatever LiveData instance the view model currently holds.
        // LiveData replays its last value to a new observer, so the 404 and 422 branches call
        // onCleared; otherwise a later click would receive this same reply again at once.
        walletsData.observe(this, Observer { response ->
            when (response.code()) {
                200 -> {
                    val data = response?.body()
                    // Only a 200 whose body carries a serviceId goes on to reload the user.
                    if (data!!.data.serviceId != null) {
                        try {
                            refreshUser()
                            showLoad(View.GONE)
                        } catch (e: Exception) {
                        }
                    }
                }
                // 404 and 422 are handled identically; other codes show a general error.
                404 -> {
                    val gson = GsonBuilder().create()
                    var pojo: ErrorServer? = ErrorServer()
                    try {
                        showLoad(View.GONE)
                        // The error body is read once as a string and parsed into ErrorServer. A
                        // read failure or malformed JSON falls back to the general message.
                        pojo = gson.fromJson(
                            response.errorBody()!!.string(),
                            ErrorServer::class.java
                        )
                        showError(Util.messageOf(pojo))
                    } catch (e: IOException) {
                        // handle failure to read error

                        showLoad(View.GONE)
                        showError(Util.ERROR_MESSAGE)
                    } catch (e: JsonParseException) {
                        showLoad(View.GONE)
                        showError(Util.ERROR_MESSAGE)
                    }

                    // Replaces the view model's LiveData and drops its running requests. This
                    // observer then stops receiving, and the next sendWallet starts from an empty
                    // LiveData.
                    mViewModel!!.onCleared()
                }
                422 -> {
                    val gson = GsonBuilder().create()
                    var pojo: ErrorServer? = ErrorServer()
                    try {
                        showLoad(View.GONE)
                        pojo = gson.fromJson(
                            response.errorBody()!!.string(),
                            ErrorServer::class.java
                        )
                        showError(Util.messageOf(pojo))
                    } catch (e: IOException) {
                        // handle failure to read error

                        showLoad(View.GONE)
                        showError(Util.ERROR_MESSAGE)
                    } catch (e: JsonParseException) {
                        showLoad(View.GONE)
                        showError(Util.ERROR_MESSAGE)
                    }

                    mViewModel!!.onCleared()

                }


                else -> {
                    // Any other status, such as 500, only hides the loader and shows the general
                    // message.
                    showLoad(View.GONE)
                    showError(Util.ERROR_MESSAGE)
                }
            }

        })
    }
    /**
     * Built lazily on first use in initLoginView, so getString and the activity context are read
     * once onCreate is running, not during construction.
     */
    private val config: WalletConnectKitConfig by lazy {
        val bridgeServerUrl = "wss://bridge.aktionariat.com:8887"
        val appUrl = "app.example"
        val appName = getString(R.string.app_name)
        val appDescription = "This is the Swiss Army toolkit for WalletConnect!"
        WalletConnectKitConfig(this, bridgeServerUrl, appUrl, appName, appDescription)
    }

    private val walletConnectKit: WalletConnectKit by lazy {
        // Also lazy, so the kit is built once from config, and the same instance serves the login
        // view, the disconnect button and onDisconnectClicked.
        WalletConnectKit.Builder(config).build()
    }


    private fun initViews() {
        // The field and radio are filled from the singleton before initClick adds the radio
        // listeners. In the other order, checking the saved radio would clear the address just
        // set.
        binding.connectedAddressView.setText(SingletonClassApp.getInstance().wallet)
       // An unrecognised or empty saved type leaves every radio unchecked.
       if (SingletonClassApp.getInstance().type.equals("metamask")){
           binding.radioM.isChecked=true
       }
       else if (SingletonClassApp.getInstance().type.equals("coinbase")){
           binding.radioC.isChecked=true
       }
        else if (SingletonClassApp.getInstance().type.equals("walletconnect")){
           binding.radioW.isChecked=true
       }
        else if (SingletonClassApp.getInstance().type.equals("fortmatic")){
           binding.radioF.isChecked=true
       }

        initLoginView()
        initClick()
    }
  private   fun  initClick(){
      // Tapping an icon checks its radio. If that radio was not already checked, its listener
      // below clears the address field.
      binding.imageM.setOnClickListener() {binding.radioM.isChecked=true }

      binding.imageC.setOnClickListener() { binding.radioC.isChecked=true}
      binding.imageF.setOnClickListener() { binding.radioF.isChecked=true}
        // Each listener clears the field only when its radio becomes checked, so switching the
        // wallet type empties the address.
        binding.radioM.setOnCheckedChangeListener { buttonView, isChecked ->
          if (isChecked) {
              binding.connectedAddressView.setText("")
          }
        }
      binding.radioC.setOnCheckedChangeListener { buttonView, isChecked ->
          if (isChecked) {
              binding.connectedAddressView.setText("")
          }
      }
      binding.radioW.setOnCheckedChangeListener { buttonView, isChecked ->
          if (isChecked) {
              binding.connectedAddressView.setText("")
          }
      }
      binding.radioF.setOnCheckedChangeListener { buttonView, isChecked ->
          if (isChecked) {
              binding.connectedAddressView.setText("")
          }
      }

    }

    private fun initLoginView() {
        // The login view gets the shared kit and two callbacks: onConnected receives the connected
        // address, and onDisconnected takes no argument.
        binding.loginView.start(walletConnectKit, {
            onConnected(it)
        }, {
            onDisconnected()
        })
    }

    private fun onConnected(address: String) {
        with(binding) {
            // Swaps the login view for the disconnect button and marks the first radio as the
            // chosen type.
            loginView.setVisibility(View.GONE)
            buttonDisonnect.setVisibility(View.VISIBLE)
            // The radio is checked first: its listener clears the address field.
            binding.radioM.isChecked=true
            connectedAddressView.setText(address)
            // Set again on each connection. It ends the session through the kit and empties the
            // field itself.
            buttonDisonnect.setOnClickListener {
                walletConnectKit.removeSession()
                connectedAddressView.setText("")
            }
        }

        // Asks the activity to rebuild its options menu after the connection state changed.
        invalidateOptionsMenu()
    }

    private fun onDisconnected() {
        with(binding) {
            loginView.setVisibility(View.VISIBLE)
            buttonDisonnect.setVisibility(View.GONE)
        }
        invalidateOptionsMenu()
    }

    private fun onDisconnectClicked() {
        walletConnectKit.removeSession()
    }
    private fun showMessage(message:String){
        val view = binding.root
        //Creating the Snackbar
        val snackbar = Snackbar.make(view,message , Snackbar.LENGTH_SHORT)
        //Showing the Snackbar
        snackbar.show()
    }

    private fun refreshUser() {
        showLoad(View.VISIBLE)

        // getUser sets a loading value before returning, so this observer first receives a loading
        // resource, which falls into the empty else branch.
        mViewModel!!.getUser().observe(
            this, Observer { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            // Only a user with a non-null email is stored. finish below still runs
                            // if storing or parsing throws, because it sits after that try.
                            if (resource.data!!.data.email != null) {
                                try{
                                    Log.d("token1", resource.data?.data!!.email);

                                    showLoad(View.GONE)
                                    // Resetting the LiveData stops this observer from receiving
                                    // more values and gives the next getUser or wallets call a
                                    // fresh instance.
                                    mViewModel!!.onCleared()
                                    SingletonClassApp.getInstance().userData=resource.data
                                    // Wallet info is parsed from the "key=value, ..." text of the wallet object
                                    val wallet=resource.data.data.wallet
                                    try{
                                        Log.e("Error_sub",wallet.toString())
                                        // For wallet text "W(a=1, b=2, c=X, d=4, e=Y, f=5)",
                                        // splitting on commas gives six parts. Part 2 is " c=X",
                                        // and splitting that on "=" gives [" c", "X"], so the
                                        // wallet becomes X. Fewer than three parts, or no "=",
                                        // throws, and the catch stores an empty string.
                                        val massiveKeyValue = wallet.toString().split(",")
                                        Log.e("Error_sub",massiveKeyValue[2])
                                        val massiveKeyValueID = massiveKeyValue[2].split("=")
                                        Log.e("Error_sub",massiveKeyValueID[1])
                                        SingletonClassApp.getInstance().wallet=massiveKeyValueID[1]
                                    }
                                    catch (e:Exception){
                                        SingletonClassApp.getInstance().wallet=""

                                    }
                                    try{
                                        val massiveKeyValue = wallet.toString().split(",")
                                        Log.e("Error_sub",massiveKeyValue[2])
                                        // The type is taken the same way from part 4, so in the
                                        // example above " e=Y" gives Y. A value that itself
                                        // contains "=" keeps only the text up to its next "=".
                                        val massiveKeyValueID = massiveKeyValue[4].split("=")
                                        Log.e("Error_sub",massiveKeyValueID[1])
                                        SingletonClassApp.getInstance().type=massiveKeyValueID[1]
                                    }
                                    catch (e:Exception){
                                        SingletonClassApp.getInstance().type=""

                                    }


                                }

                                catch( e:Exception){
                                    Log.e("Error_sub",e.localizedMessage)

                                }
                                finish()

                            }
                        }
                        Status.ERROR -> {
                            // A failed request only hides the loader, and the screen stays open.
                            showLoad(View.GONE)
                        }
                        else -> {
                        }


                    }
            }
        )
    }



}
