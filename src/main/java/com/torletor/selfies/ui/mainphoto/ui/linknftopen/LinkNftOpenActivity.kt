/*
 * Shows a web page. onCreate inflates the layout, sets it as the content, and then loads the NFT
 * link held by the shared SingletonClassApp instance into the layout's webLink view.
 */
package com.torletor.selfies.ui.mainphoto.ui.linknftopen

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.torletor.selfies.databinding.ActivityLinkNftOpenBinding
import com.torletor.selfies.repository.SingletonClassApp

class LinkNftOpenActivity : AppCompatActivity() {
    lateinit var binding: ActivityLinkNftOpenBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLinkNftOpenBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // loadLink reads binding, so it must run after binding is assigned above.
        loadLink()
    }

    private fun loadLink() {
        binding.webLink.loadUrl(SingletonClassApp.getInstance().link_nft)
    }
}
