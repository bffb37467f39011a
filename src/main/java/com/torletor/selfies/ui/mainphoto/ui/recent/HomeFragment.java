/*
 * Shows a grid of recent images fetched through HomeViewModel and lets the user open an item's
 * collection screen or a bottom sheet that opens the item's link in another app or downloads the
 * image. onActivityCreated sets up navigation and makes the first request, and onResume makes
 * another only when the shared load_good flag is set, then clears it. getRecent observes the
 * response: a 200 fills the grid through setData, and the listed error codes show the server's
 * message. Downloads are queued with the system DownloadManager, and a receiver registered for the
 * lifetime of the view reports completion with a toast and hides the loading indicator.
 */
package com.torletor.selfies.ui.mainphoto.ui.recent;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.torletor.selfies.R;
import com.torletor.selfies.Utils.Util;
import com.torletor.selfies.Utils.ViewUtils;
import com.torletor.selfies.api.ApiHelper;
import com.torletor.selfies.api.RetrofitClient;
import com.torletor.selfies.base.ViewModelFactory;
import com.torletor.selfies.databinding.FragmentHomeBinding;
import com.torletor.selfies.model.ErrorServer;
import com.torletor.selfies.model.recentdata.Datum;
import com.torletor.selfies.repository.SingletonClassApp;
import com.torletor.selfies.ui.login.base.BaserFragment;
import com.torletor.selfies.ui.mainphoto.ui.recent.adapter.ImgAdapter;
import com.torletor.selfies.ui.mainphoto.ui.recent.collectionuser.CollectionUserFragment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * getShowLoad and getShowError, used throughout, are inherited through BaserFragment, which also
 * declares provideFragmentView.
 */
public class HomeFragment extends BaserFragment {

    private  FragmentHomeBinding binding;
    private NavController navController;
    private NavOptions navOptions;
    private BottomSheetDialog mBottomSheetDialog;
    /**
     * Id returned by enqueue for the most recent download started from the menu; each new download
     * overwrites it.
     */
    private long referenceID;
    /**
     * Assigned in downloadFile and again in the receiver, so it holds whichever manager instance
     * was fetched last.
     */
    private DownloadManager downloadManager;
    private HomeViewModel mViewModel;


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        // Registered here and unregistered in onDestroyView, so there is one registration per
        // view; unregistering a receiver that was never registered throws
        // IllegalArgumentException, so the two calls must stay paired.
        getContext().registerReceiver(onDownloadComplete,
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        setupViewModel();

        return root;
    }

    @Override
    public View provideFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getView returns the view already built by onCreateView, or null if it is called before
        // that.
        return getView();
    }

    private void setupViewModel() {
        // The provider scopes the view model to this fragment, so the same HomeViewModel is
        // returned across configuration changes and the factory's Retrofit service is only used
        // when one is first created.
        mViewModel = ViewModelProviders
                .of(this, new ViewModelFactory(new ApiHelper(RetrofitClient.ServiceBuilder.INSTANCE.buildService()))).get(HomeViewModel.class);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getContext().unregisterReceiver(onDownloadComplete);
        // Observers were registered with getViewLifecycleOwner, so LiveData removes them when the
        // view is destroyed and they don't reach the nulled binding.
        binding = null;
    }

    @Override
    public void onResume() {
        // load_good is app-wide state set outside this class; resetting it after the reload makes
        // one flag set trigger only one extra request, and CollectionUserFragment also reads and
        // clears it.
        if (SingletonClassApp.getInstance().load_good) {
            getRecent();
            SingletonClassApp.getInstance().load_good = false;
        }
        super.onResume();

    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initNav();
        getRecent();
    }


    private void initNav() {
        navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment_activity_main_photo);
        // Single-top keeps a repeated navigate to the current destination from stacking a second
        // copy, and restoreState brings back saved state for the destination.
        navOptions = new NavOptions.Builder().setLaunchSingleTop(true).setRestoreState(true).build();

    }

    private void setData(ArrayList<Datum> data) {
        RecyclerView img_list = binding.imglist;
        ImgAdapter  mAdapter = new ImgAdapter(data);
        // The column count comes from the display and the GRID_FILE setting, so the grid adapts to
        // screen width.
        GridLayoutManager manager = new GridLayoutManager(getContext(), ViewUtils.getColumns(getActivity().getWindowManager().getDefaultDisplay(),getActivity(),Util.GRID_FILE));
        img_list.setLayoutManager(manager);
        // Tells RecyclerView that adapter changes never resize the list itself, which lets it skip
        // a relayout of its parent.
        img_list.setHasFixedSize(true);
        img_list.setAdapter(mAdapter);

        mAdapter.setOnClickListener(new ImgAdapter.OnClickListener() {
            @Override
            public void onClick(int position, View v) {

                // Only the menu button has its own case; a tap on any other view of the item falls
                // to default and opens the collection screen.
                switch (v.getId()) {
                    case R.id.image_btn_menu_img_recent:
                        showMenu(data.get(position));
                        Log.e("Click","Super");
                        break;
                    default:
                        // The item is handed over through this static field because navigate
                        // passes null arguments, so it must be set before navigate, since
                        // CollectionUserFragment reads it when it is created.
                        CollectionUserFragment.my_img = data.get(position);
                        navController.navigate(R.id.collectionUserFragment, null, navOptions);
                        break;
                }
            }
        });
    }


    private void getRecent() {
        // The loading indicator is shown before the request, and the handled response branches
        // hide it again.
        getShowLoad(View.VISIBLE);
        mViewModel.recent().observe(getViewLifecycleOwner(),
                response -> {
                    // Only 200, 404, 422 and 500 change the screen. Any other code reaches default
                    // and leaves the loading indicator as it is.
                    switch (response.code()) {
                        case 200:
                            // An empty list shows the empty view and hides the loader; a non-empty
                            // one hides the empty view before the grid is filled.
                            if ( !response.body().getData().isEmpty()) {
                                    binding.toDoEmptyView.setVisibility(View.GONE);
                                    try {
                                        // The cast requires the list returned by getData to be an
                                        // ArrayList at runtime.
                                        setData((ArrayList<Datum>) response.body().getData());
                                        getShowLoad(View.GONE);
                                    } catch ( Exception e) {
                                    }
                            } else {
                                binding.toDoEmptyView.setVisibility(View.VISIBLE);
                                getShowLoad(View.GONE);
                            }
                            break;
                        case 422:
                        case 404:
                        case 500:
                            Gson gson = new GsonBuilder().create();
                            ErrorServer mError = new ErrorServer();
                            try {
                                getShowLoad(View.GONE);
                                // The body is read once here; an IOException while reading only
                                // hides the loader, and nothing is shown to the user.
                                mError = gson.fromJson(response.errorBody().string(), ErrorServer.class);
                                getShowError(mError.getMessage());
                            } catch (IOException e) {
                                getShowLoad(View.GONE);
                            } catch (RuntimeException e) {
                                // Not the JSON message (an HTML page, an empty body): the status text instead.
                                getShowError(response.message());
                            }
                            mViewModel.onCleared();
                            break;
                        default:

                            break;
                    }
                });
    }


    private void showMenu(Datum data){
        // Inflated without a parent because the BottomSheetDialog becomes its host through
        // setContentView.
        View view = getLayoutInflater().inflate(R.layout.sheet_recent, null);

        mBottomSheetDialog = new BottomSheetDialog(getContext());
        mBottomSheetDialog.setContentView(view);

        view.findViewById(R.id.lyt_close).setOnClickListener(view1 -> {
            mBottomSheetDialog.dismiss();
        });


        view.findViewById(R.id.lyt_set_etherscan).setOnClickListener(view1 -> {
            try {
                // ACTION_VIEW lets whichever app handles the URL open it; when none does,
                // startActivity throws, the catch logs it, and the sheet is still dismissed.
                String url = data.getEtherscan_url();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mBottomSheetDialog.dismiss();
        });

        view.findViewById(R.id.lyt_set_sort_down).setOnClickListener(view1 -> {
                    // Starts the download and closes the sheet at once; the result arrives later
                    // through onDownloadComplete.
                    downloadFile(data.getUrl());
                    mBottomSheetDialog.dismiss();
                }
        );


        mBottomSheetDialog.show();
        // Clearing the field on dismiss stops the fragment keeping the closed dialog; every button
        // path above calls dismiss, so each ends here.
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mBottomSheetDialog = null;
            }
        });
    }

    private void downloadFile(String url_img) {
        // The file name is the text after the last slash, so "a/b/pic.jpg" gives "pic.jpg"; with
        // no slash lastIndexOf returns -1 and the whole string is kept.
        String filename = url_img.substring(url_img.lastIndexOf("/") + 1);
        // The target is the "silfies" folder inside the shared Pictures directory, named after the
        // image's file name.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/silfies/" + filename);
        Log.d("Environment", "Environment extraData=" + file.getPath());
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url_img))
                .setTitle(filename)
                .setDescription("Downloading")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationUri(Uri.fromFile(file))
                .setAllowedOverMetered(true)
                .setAllowedOverRoaming(true);
        // enqueue the file on the download manager and keep its id
        downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        // enqueue returns immediately with the download's id while the system runs the transfer in
        // the background.
        referenceID = downloadManager.enqueue(request);
        // The loader stays visible until the completion receiver hides it.
        getShowLoad(View.VISIBLE);
    }
    private final BroadcastReceiver onDownloadComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // -1 is the fallback when the broadcast carries no id, and such a broadcast is
            // ignored.
            long downloadID = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (downloadID == -1) return;

            // The manager is asked here: this fragment may not be the one that enqueued the download.
            downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            // Filtering by the broadcast's id gives a cursor with at most that one download's row.
            @SuppressLint("Range") Cursor c = downloadManager.query(new DownloadManager.Query().setFilterById(downloadID));
            // No row, for example when the download was removed from the manager, is reported the
            // same way as a failed download.
            if (c.moveToFirst()) {
                // getColumnIndex returns -1 for an unknown column, which is why the Range lint
                // check is suppressed on these reads.
                @SuppressLint("Range") int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                    Toast.makeText(getContext(), "Download Completed", Toast.LENGTH_SHORT).show();
                    getShowLoad(View.GONE);
                    // COLUMN_LOCAL_URI holds the file URI the manager saved to, which is turned
                    // into a File below.
                    @SuppressLint("Range") String uriString = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    File mFile = new File(Uri.parse(uriString).getPath());
                } else {
                    Toast.makeText(getContext(), "Download failed", Toast.LENGTH_SHORT).show();
                    getShowLoad(View.GONE);
                }
            } else {
                Toast.makeText(getContext(), "Download failed", Toast.LENGTH_SHORT).show();
                getShowLoad(View.GONE);
            }
            // Closed after all three branches, so the cursor is released whatever the status.
            c.close();
        }

    };
}
