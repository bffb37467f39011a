/*
 * Fetches the page at the stored NFT link, strips some elements from its HTML, and shows the
 * result in a WebView. The link is taken from the app singleton or from saved state and kept in
 * the url field. A background task downloads and parses the page with Jsoup, then hands the parsed
 * document to the main thread. There it is loaded into the WebView with the link as its base URL.
 * A tap on any link inside the page reloads the stored link directly instead of following it.
 * onDestroy clears the link in the singleton.
 */
package com.torletor.selfies.ui.mainphoto.ui.linknftopen;

import android.os.AsyncTask;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.torletor.selfies.R;
import com.torletor.selfies.repository.SingletonClassApp;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class NftLinkActivity extends AppCompatActivity {
    ImageView backBtn;
    TextView backBtn2;
    WebView webNft;
    String url;

    @Override
    public void onDestroy() {
        super.onDestroy();
        SingletonClassApp.getInstance().link_nft = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nft_link);
        webNft = findViewById(R.id.webLink);
        backBtn = findViewById(R.id.image_back4);
        backBtn2 = findViewById(R.id.textViewBackNft);
        // The fetched HTML keeps its scripts; these settings let them run and use DOM storage when
        // the WebView renders the stripped copy.
        webNft.getSettings().setJavaScriptEnabled(true);
        webNft.getSettings().setDomStorageEnabled(true);
        webNft.getSettings().setUseWideViewPort(true);
        webNft.getSettings().setDomStorageEnabled(true);
        webNft.getSettings().setAppCacheEnabled(true);
        webNft.getSettings().setLoadsImagesAutomatically(true);
        webNft.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Read once here, or from the saved state when the screen is made anew (onDestroy has
        // cleared the singleton by then). The background task and the link handler use this
        // field, not the singleton.
        url = savedInstanceState != null ? savedInstanceState.getString("url") : SingletonClassApp.getInstance().link_nft;
        // The fetch runs off the main thread; onPostExecute then touches webNft on the main
        // thread.
        MyAsynTask task = new MyAsynTask();
        task.execute();
        backBtn2.setOnClickListener(v -> finish());
        backBtn.setOnClickListener(v -> finish());

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the read in onCreate, so a recreated screen still has the link after the
        // singleton was cleared.
        outState.putString("url", url);
    }

    private class MyAsynTask extends AsyncTask<Void, Void, Document> {


        @Override
        protected Document doInBackground(Void... voids) {
            // Stays null if the fetch fails, and onPostExecute then leaves the WebView blank.
            Document document = null;
            try {
                 // Jsoup performs a blocking GET and parses the reply. A network error or a
                 // non-success status raises IOException, which lands in the catch below.
                 document = Jsoup.connect(url).get();
                 // strip the site's header and action buttons before showing the page
                 document.getElementsByClass("header header-transparent").remove();
                 document.getElementsByClass("two-btn").remove();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return document;
        }

        @Override
        protected void onPostExecute(Document document) {
            super.onPostExecute(document);
            if (document == null) {
                return;
            }
            // Using the original link as the base URL lets relative images, scripts and links in
            // the stripped HTML resolve against the real site.
            webNft.loadDataWithBaseURL(url, document.toString(), "text/html",  "utf-8", "");
            webNft.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webNft.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    // Returning true stops the WebView from loading the requested URL. Instead the
                    // stored page is loaded straight from the network, without the stripping, and
                    // the singleton link is cleared.
                    view.loadUrl(url);
                    SingletonClassApp.getInstance().link_nft = null;
                    return true;
                }
            });

        }
    }
}
