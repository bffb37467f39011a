/*
 * Shows the user's NFT collection in a paged grid. Each item opens a bottom-sheet menu to transfer
 * it, set it as the avatar, download it, share it or open its explorer link, and a second sheet
 * sorts the loaded page by update time. getRecent asks the view model for one page; a 200 response
 * goes to setData, which rebuilds the adapter and rewires the page buttons. The fields page and
 * limit hold the current and last page number and are shared by the buttons and getRecent.
 * downloadFile enqueues a system download and shows the loader. A receiver, registered while the
 * view exists, hides the loader and reports the result. On resume, the singleton's load_good flag
 * triggers one reload.
 */
package com.torletor.selfies.ui.mainphoto.ui.mycollection;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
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
import com.torletor.selfies.databinding.MyCollectionFragmentBinding;
import com.torletor.selfies.model.ErrorServer;
import com.torletor.selfies.model.mycollection.Datum;
import com.torletor.selfies.repository.SingletonClassApp;
import com.torletor.selfies.ui.login.base.BaserFragment;
import com.torletor.selfies.ui.mainphoto.MainPhotoActivity;
import com.torletor.selfies.ui.mainphoto.ui.mycollection.adapter.MyImgAdapter;
import com.torletor.selfies.ui.mainphoto.ui.mycollection.transfer.TransferActivity;

import java.io.File;
import java.io.IOException;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Objects;

public class MyCollectionFragment extends BaserFragment {

    private MyCollectionViewModel mViewModel;
    private MyImgAdapter imgAdapter;
    private MyCollectionFragmentBinding binding;
    private BottomSheetDialog mBottomSheetDialog;
    /**
     * Shared with the adapter: the sort methods reorder this list in place and then notify the
     * adapter. setData replaces it on each page load.
     */
    private ArrayList<Datum> data_img = new ArrayList<>();
    private DownloadManager downloadManager;
    private long referenceID;
    /**
     * Set only when the host activity is a MainPhotoActivity; otherwise it stays null.
     */
    private MainPhotoActivity currentActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof MainPhotoActivity) {
            currentActivity = (MainPhotoActivity) context;
        }
    }

    /**
     * page is 1-based. limit is the last page number; it starts at 2 until a response with more
     * than 12 items recomputes it, and responses with 12 or fewer leave it unchanged.
     */
    int page=1;
    int limit=2;
    boolean isLoading=false;
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = MyCollectionFragmentBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        setupViewModel();
        // Receives download-complete broadcasts only between here and the unregister in
        // onDestroyView.
        requireContext().registerReceiver(onDownloadComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        // Hidden until a response arrives with an empty item list.
        binding.toDoEmptyView.setVisibility(View.GONE);
        return root;
    }


    /**
     * Both choices sort only the items of the page already loaded, in place; no request is made.
     */
    private void showSort() {
        @SuppressLint("InflateParams") View view = getLayoutInflater().inflate(R.layout.sheet_sort, null);
        mBottomSheetDialog = new BottomSheetDialog(requireContext());
        mBottomSheetDialog.setContentView(view);

        view.findViewById(R.id.lyt_close).setOnClickListener(view1 -> mBottomSheetDialog.dismiss());
        view.findViewById(R.id.lyt_set_sort_up).setOnClickListener(view1 -> {
            sortFilesLatestFirst();
            mBottomSheetDialog.dismiss();
        });
        view.findViewById(R.id.lyt_set_sort_down).setOnClickListener(view1 -> {
            sortFilesOldestFirst();
            mBottomSheetDialog.dismiss();
        });
        mBottomSheetDialog.show();
        // Clears the field whenever the sheet closes, whether through a button or by being swiped
        // away.
        mBottomSheetDialog.setOnDismissListener(dialog -> mBottomSheetDialog = null);
    }

    /**
     * Each action looks up data_img.get(position) when tapped, acts on that item and then
     * dismisses the sheet.
     */
    private void showMenu(int position) {
        @SuppressLint("InflateParams") View view = getLayoutInflater().inflate(R.layout.sheet_nft, null);
        mBottomSheetDialog = new BottomSheetDialog(requireContext());
        mBottomSheetDialog.setContentView(view);

        view.findViewById(R.id.lyt_close).setOnClickListener(view1 -> mBottomSheetDialog.dismiss());
        view.findViewById(R.id.lyt_transfer).setOnClickListener(view1 -> {
            // The chosen item is handed over through a static field of TransferActivity before the
            // activity starts.
            TransferActivity.my_img_mycolection = data_img.get(position);
            startActivity(new Intent(getActivity(), TransferActivity.class));
            mBottomSheetDialog.dismiss();
        });
        view.findViewById(R.id.lyt_set_default).setOnClickListener(view1 -> {
            // The item id is sent as a string token id to setNft, which reports the result in a
            // dialog or an error.
            setNft(String.valueOf(data_img.get(position).getId()));
            mBottomSheetDialog.dismiss();
        });
        view.findViewById(R.id.lyt_set_download).setOnClickListener(view1 -> {
            downloadFile(data_img.get(position).getUrl());
            mBottomSheetDialog.dismiss();
        });
        view.findViewById(R.id.lyt_share_twitter).setOnClickListener(view1 -> {
            try {
                // The item's preview page is passed as the url parameter of a tweet intent. If no
                // app can handle ACTION_VIEW, the exception is logged and the sheet still closes.
                String url = "https://www.twitter.com/intent/tweet?url=" + "https://www.nft-gallery.example/preview/" + data_img.get(position).getId();
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mBottomSheetDialog.dismiss();

        });

        view.findViewById(R.id.lyt_set_view_on_etherscan).setOnClickListener(view1 -> {
            try {
                // A missing URL, or no app to open it, ends in the catch, which logs the error;
                // the sheet is dismissed either way.
                String url = data_img.get(position).getEtherscan_url();
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mBottomSheetDialog.dismiss();

        });
        view.findViewById(R.id.lyt_share).setOnClickListener(view1 -> {
            try {
                String url = "https://www.nft-gallery.example/preview/" + data_img.get(position).getId();
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, url);
                // setPackage limits the send to one app; if that app is not installed,
                // startActivity throws and control goes to the catch.
                share.setPackage("com.facebook.katana");
                startActivity(share);

            } catch (Exception e) {
                // Facebook app not available: fall back to the web sharer
                e.printStackTrace();
                String url = "https://www.facebook.com/sharer/sharer.php?u=" + "https://www.nft-gallery.example/preview/" + data_img.get(position).getId();
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
            mBottomSheetDialog.dismiss();

        });
        mBottomSheetDialog.show();
        mBottomSheetDialog.setOnDismissListener(dialog -> mBottomSheetDialog = null);

    }

    /**
     * Called for each page that loads. It builds a new adapter and grid, taking the column count
     * from ViewUtils, then rewires the item, sort and page listeners and clears isLoading.
     */
    private void setData(ArrayList<Datum> data) {
        this.data_img = data;
        RecyclerView masInfoList = binding.imglist;
        imgAdapter = new MyImgAdapter(this.data_img);
        GridLayoutManager manager =  new GridLayoutManager(getContext(),ViewUtils.getColumns(getActivity().getWindowManager().getDefaultDisplay(),getActivity(),Util.GRID_FILE).intValue());
        masInfoList.setLayoutManager(manager);
        masInfoList.setHasFixedSize(true);
        masInfoList.setAdapter(imgAdapter);
        imgAdapter.setOnClickListener(position -> showMenu(position));
        binding.sortBtn.setOnClickListener(v -> showSort());
        isLoading=false;
        // The decrement is undone when it would go below 1. For example, on page 1, page becomes
        // 0, fails the check and is restored to 1 with no request.
        binding.imageMinus.setOnClickListener(v -> {
            page--;
            if (page>0) {
                getRecent(page,limit);
            }else {
                page++;
            }

        });
        // The increment is undone past the last page. For example, with limit 3 on page 3, page
        // becomes 4, fails 4 <= 3 and returns to 3.
        binding.imagePlus.setOnClickListener(v -> {
            page++;
            if (page<=limit) {
                getRecent(page,limit);
            }else {
                page--;
            }

        });
    }



    @Override
    public View provideFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return  getView();
    }

    private void setupViewModel() {
        // ViewModelProviders scopes the view model to this fragment. The factory builds it around
        // an ApiHelper wrapping the Retrofit service.
        mViewModel = ViewModelProviders.of(this, new ViewModelFactory(new ApiHelper(RetrofitClient.ServiceBuilder.INSTANCE.buildService()))).get(MyCollectionViewModel.class);

    }


    @Override
    public void onResume() {
        // Reloads the current page once when the shared flag is set, then clears the flag so later
        // resumes do not reload again.
        if (SingletonClassApp.getInstance().load_good){
            getRecent(page,limit);
            SingletonClassApp.getInstance().load_good=false;
        }
        super.onResume();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first request, made for page 1 once the view exists.
        getRecent(page,limit);
    }

    /**
     * The parameter limit shadows the field; the response handler writes the field through
     * this.limit. The observer is tied to the view lifecycle, so it stops when the view is
     * destroyed.
     */
    private void getRecent(int page, int limit) {
        if (page <= limit){
            getShowLoad(View.VISIBLE);
            mViewModel.recent(String.valueOf(page)).observe(getViewLifecycleOwner(), response -> {
                switch (response.code()) {
                    case 200:
                        Objects.requireNonNull(response.body());
                        // getData() is read twice: the outer object holds the paging totals and
                        // the inner list holds the items.
                        if (!response.body().getData().getData().isEmpty()) {
                            binding.toDoEmptyView.setVisibility(View.GONE);
                            try {
                                // 12 items per page
                                if (response.body().getData().getTotal()>12){
                                    // There are 12 items per page, rounded up. For total 30: 30/12
                                    // = 2, remainder 6, so limit becomes 3; for to 24: 24/12 = 2
                                    // with no remainder, so the label reads "2 to 3".
                                    this.limit=response.body().getData().getTotal()/12;
                                    int difPage = response.body().getData().getTo()/12;
                                    int allPage = response.body().getData().getTotal()/12;
                                    if (response.body().getData().getTotal()%12!=0){
                                        this.limit++;
                                    }
                                    if (response.body().getData().getTo()%12!=0){
                                        difPage++;
                                    }
                                    // difPage is the page that holds the last item returned (to);
                                    // with to 30 it is 30/12 + 1 = 3.
                                    binding.textPageTo.setText(difPage + " to "+ this.limit);
                                    binding.view18.setVisibility(View.VISIBLE);
                                    binding.linearPage.setVisibility(View.VISIBLE);
                                }else {
                                    // Twelve items or fewer fit on one page, so the pager is
                                    // hidden.
                                    binding.view18.setVisibility(View.GONE);
                                    binding.linearPage.setVisibility(View.GONE);
                                }
                                // Any exception raised in this block is swallowed by the empty
                                // catch, and the loader is then not hidden.
                                setData((ArrayList<Datum>) response.body().getData().getData());
                                getShowLoad(View.GONE);
                            } catch (Exception ignore) {
                            }
                        } else {
                            // setData is not called here, so the grid keeps whatever it showed
                            // before, with the empty view on top.
                            binding.toDoEmptyView.setVisibility(View.VISIBLE);
                            getShowLoad(View.GONE);
                        }
                        break;
                    // These statuses carry a JSON error body, parsed into ErrorServer so its
                    // message can be shown.
                    case 422:
                    case 500:
                    case 404:
                    case 405:
                        Gson gson = new GsonBuilder().create();
                        ErrorServer mError = new ErrorServer();
                        try {
                            getShowLoad(View.GONE);
                            // string() reads the error body. An IOException there hides the loader
                            // and shows no message.
                            mError = gson.fromJson(response.errorBody().string(), ErrorServer.class);
                            getShowError(mError.getMessage());
                        } catch (IOException ignore) {
                            getShowLoad(View.GONE);
                        } catch (RuntimeException e) {
                            // Not the JSON message (an HTML page, an empty body): the status text instead.
                            getShowError(response.message());
                        }
                        mViewModel.onCleared();
                        break;
                }
            });
        }
    }

    /**
     * Sets the chosen item as the avatar. A 200 reply is checked for its success flag; error
     * statuses are handled as in getRecent.
     */
    private void setNft(String token_id) {
        getShowLoad(View.VISIBLE);
        mViewModel.setNft(token_id).observe(getViewLifecycleOwner(), response -> {
            switch (response.code()) {
                case 200:
                    Objects.requireNonNull(response.body());
                    if (response.body().getSuccess()) {
                        try {
                            showDialog(getString(R.string.avatar_chnge),getString(R.string.avatar_set_success));
                            getShowLoad(View.GONE);
                        } catch (Exception ignore) {
                        }
                    } else {
                        getShowError(getString(R.string.avatar_field));
                        getShowLoad(View.GONE);
                    }
                    break;
                case 422:
                case 500:
                case 404:
                case 405:
                    Gson gson = new GsonBuilder().create();
                    ErrorServer mError = new ErrorServer();
                    try {
                        getShowLoad(View.GONE);
                        mError = gson.fromJson(response.errorBody().string(), ErrorServer.class);
                        getShowError(mError.getMessage());
                    } catch (IOException ignore) {
                        getShowLoad(View.GONE);
                    } catch (RuntimeException e) {
                        // Not the JSON message (an HTML page, an empty body): the status text instead.
                        getShowError(response.message());
                    }
                    mViewModel.onCleared();
                    break;
            }
        });
    }

    private void downloadFile(String url) {
        // The file name is the last path segment; for ".../art/42.png" it is "42.png". A URL
        // without a slash gives lastIndexOf -1, so the whole URL is used.
        String tempPath = url.substring(url.lastIndexOf("/") + 1);
        // The file goes to a subfolder of the public Pictures directory.
        File tmpFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/silfies/" + tempPath);
        Log.d("Environment", "Environment extraData=" + tmpFile.getPath());

        final DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(tempPath)
                .setDescription("Downloading")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationUri(Uri.fromFile(tmpFile))
                .setAllowedOverMetered(true)
                .setAllowedOverRoaming(true);

        downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        // enqueue returns at once with the download's id; the loader stays visible until the
        // receiver handles the completion.
        referenceID = downloadManager.enqueue(request);
        getShowLoad(View.VISIBLE);

    }

    private final BroadcastReceiver onDownloadComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // An intent without an id yields the default -1 and is ignored.
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (downloadId == -1) {
                return;
            }

            DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
            // The manager is asked here: this fragment may not be the one that enqueued the download.
            downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            // An empty cursor means no download with that id exists any more, and this is reported
            // as a failure.
            Cursor c = downloadManager.query(query);

            if (c.moveToFirst()) {
                int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);

                // Any status other than successful counts as a failure.
                if (c.getInt(columnIndex) == DownloadManager.STATUS_SUCCESSFUL) {
                    Toast.makeText(getContext(), "Download Completed", Toast.LENGTH_SHORT).show();
                    getShowLoad(View.GONE);
                    String uriString = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));

                } else {
                    Toast.makeText(getContext(), "Download failed", Toast.LENGTH_SHORT).show();
                    getShowLoad(View.GONE);
                }
            } else {
                Toast.makeText(getContext(), "Download failed", Toast.LENGTH_SHORT).show();
                getShowLoad(View.GONE);
            }
            // Closed after every branch that queried, so the cursor does not leak.
            c.close();
        }
    };

    /**
     * updatedAt must match the pattern: six fraction digits and a literal Z, read as UTC, in
     * ascending order. Below API 26 the comparator returns 0 for every pair, so the order stays
     * the same. A parse failure throws; the catch logs it and the adapter is not notified.
     */
    private void sortFilesOldestFirst() {
        try {
            Collections.sort(data_img, (o1, o2) -> {
                int result = 0;
                String o2_dat = o2.getUpdatedAt();
                String o1_dat = o1.getUpdatedAt();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", Locale.ENGLISH);
                    LocalDateTime dateTime1 = LocalDateTime.parse(o1_dat, dtf);
                    LocalDateTime dateTime2 = LocalDateTime.parse(o2_dat, dtf);
                    long miles1 = dateTime1.atOffset(ZoneOffset.UTC).toInstant().toEpochMilli();
                    long miles2 = dateTime2.atOffset(ZoneOffset.UTC).toInstant().toEpochMilli();
                    result = Long.compare(miles1, miles2);
                }
                return result;
            });
            imgAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same parsing as sortFilesOldestFirst, with the arguments to Long.compare swapped so the
     * newest items come first.
     */
    private void sortFilesLatestFirst() {
        try {
            Collections.sort(data_img, (o1, o2) -> {
                int result = 0;
                String o2_dat = o2.getUpdatedAt();
                String o1_dat = o1.getUpdatedAt();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", Locale.ENGLISH);
                    LocalDateTime dateTime1 = LocalDateTime.parse(o1_dat, dtf);
                    LocalDateTime dateTime2 = LocalDateTime.parse(o2_dat, dtf);
                    long miles1 = dateTime1.atOffset(ZoneOffset.UTC).toInstant().toEpochMilli();
                    long miles2 = dateTime2.atOffset(ZoneOffset.UTC).toInstant().toEpochMilli();
                    result = Long.compare(miles2, miles1);
                }
                return result;
            });
            imgAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        // Pairs with the register in onCreateView; the fragment is still attached here, so
        // requireContext() succeeds.
        requireContext().unregisterReceiver(onDownloadComplete);
    }
}
