/*
 * Gives activities shared behavior: inflating a layout the subclass names, showing the loading,
 * no-connection and error overlays that BasicView requires, building modal dialogs and checking
 * connectivity. The overlay methods look views up by fixed ids. Each subclass layout must
 * therefore contain load_not_connect, load_notification, error_notification and notification_text,
 * or findViewById returns null and the call throws. startLoader, stopLoader and showInternetError
 * stay abstract for subclasses to implement.
 */
package com.torletor.selfies.ui.login.base

import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.CountDownTimer
import android.os.PersistableBundle
import android.view.View
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.torletor.selfies.R
import com.torletor.selfies.repository.SingletonClassApp

abstract class BaseActivity : AppCompatActivity(), BasicView {

    /**
     * Supplies the layout that the two-argument onCreate below sets as the content view.
     */
    protected abstract fun getLayoutResourceId(): Int
    /**
     * Fetched from SingletonClassApp.getInstance() when each activity is constructed.
     */
    var dbApp: SingletonClassApp = SingletonClassApp.getInstance()

    /**
     * visible takes a View visibility constant such as View.VISIBLE or View.GONE and applies it
     * unchanged.
     */
    override fun showNoConnection(visible: Int) {
        findViewById<View>(R.id.load_not_connect).visibility = visible
    }

    override fun showLoad(visible: Int) {
        findViewById<View>(R.id.load_notification).visibility = visible
    }
    override fun showError(message: String) {
        // A message equal to exactly "Error connection" shows nothing here. Any other text, an
        // empty string included, shows the banner.
        if(message != "Error connection"){
            findViewById<View>(R.id.error_notification).visibility = View.VISIBLE
            findViewById<View>(R.id.error_notification).setOnClickListener {
                findViewById<View>(R.id.error_notification).visibility = View.GONE
            }
            findViewById<TextView>(R.id.notification_text).text = message
            // Hides the banner after 3000 ms. The 1000 ms ticks do nothing, and tapping the banner
            // hides it sooner.
            val timer: CountDownTimer = object : CountDownTimer(3000, 1000) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    findViewById<View>(R.id.error_notification).visibility = View.GONE
                }
            }
            timer.start()
        }

    }


    /**
     * Receives the text typed into emailErrorEditDialog.
     */
    interface OnDialogClickListener {
        fun onDialogClick(email: String?)
    }

    /**
     * The dialog is not cancelable, so the back key and outside taps leave it open and only yesBtn
     * closes it.
     */
    open fun errorEditDialog(title: String, message_dialog: String){
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_edit_error)
        val window = dialog.window
        // The transparent window background lets the dialog layout's own shape show instead of the
        // default frame.
        window!!.setBackgroundDrawableResource(android.R.color.transparent)

        val body = dialog.findViewById<TextView>(R.id.body)
        val textMessage = dialog.findViewById<TextView>(R.id.text_message)
        val imageDialog = dialog.findViewById<ImageView>(R.id.image_dialog)

        body.text = title
        textMessage.text = message_dialog


        imageDialog.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fadein))

        dialog.findViewById<Button>(R.id.yesBtn).setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }


    /**
     * The typed text, which may be empty, goes to callBack unvalidated before the dialog is
     * dismissed.
     */
    open fun emailErrorEditDialog(title: String, message_dialog: String, callBack: OnDialogClickListener){
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_edit_email)
        val window = dialog.window
        window!!.setBackgroundDrawableResource(android.R.color.transparent)

        val text_email = dialog.findViewById<EditText>(R.id.text_message)
        dialog.findViewById<ImageView>(R.id.image_dialog).startAnimation(AnimationUtils.loadAnimation(this, R.anim.fadein))
        dialog.findViewById<Button>(R.id.yesBtn).setOnClickListener {
            run {
                callBack.onDialogClick(text_email.text.toString())
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    /**
     * This dialog is also not cancelable, so only button_close_info closes it.
     */
    open fun infoDialog(){
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_info)
        val window = dialog.window
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.findViewById<Button>(R.id.button_close_info).setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }


    /**
     * Finishes this activity and every activity below it in the task that shares its affinity.
     */
    open fun exitMain(){
        finishAffinity()
    }
    /**
     * Android calls this overload, which takes a PersistableBundle, only for activities declared
     * with a persistable mode. A subclass started through the usual onCreate(Bundle) does not
     * reach it and must set its own content view. Here the content view is set before
     * super.onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        setContentView(getLayoutResourceId())
        super.onCreate(savedInstanceState, persistentState)
    }
    /**
     * activeNetworkInfo is null when there is no default network, so the result is true only when
     * a network is present and connected. Reading it needs the ACCESS_NETWORK_STATE permission.
     */
    open fun isNetworkAvailable(): Boolean {
        val connectivityManager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

}
