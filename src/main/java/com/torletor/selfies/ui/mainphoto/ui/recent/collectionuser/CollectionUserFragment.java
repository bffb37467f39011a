/*
 * Shows the image chosen on the recent screen, passed in through the static my_img field, in a
 * large view drawn with Picasso, and lists the collection of that image's user in a grid fetched
 * from CollectionUserViewModel by user id. my_img has to be set before the fragment is created,
 * because onCreateView, setClick and getRecent all read it. Tapping a grid item copies its URL and
 * id into my_img and redraws the large image. The share button sends the current URL as plain text
 * through the hosting MainPhotoActivity, kept from onAttach.
 */
package com.torletor.selfies.ui.mainphoto.ui.recent.collectionuser;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.app.ShareCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.torletor.selfies.R;
import com.torletor.selfies.Utils.Util;
import com.torletor.selfies.Utils.ViewUtils;
import com.torletor.selfies.api.ApiHelper;
import com.torletor.selfies.api.RetrofitClient;
import com.torletor.selfies.base.ViewModelFactory;
import com.torletor.selfies.databinding.CollectionUserFragmentBinding;
import com.torletor.selfies.model.ErrorServer;
import com.torletor.selfies.model.recentdata.Datum;
import com.torletor.selfies.repository.SingletonClassApp;
import com.torletor.selfies.ui.login.base.BaserFragment;
import com.torletor.selfies.ui.mainphoto.MainPhotoActivity;
import com.torletor.selfies.ui.mainphoto.ui.recent.adapter.ImgUserCollectionAdapter;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;

public class CollectionUserFragment extends BaserFragment {
    /**
     * HomeFragment stores a list element here, so the setUrl and setId calls below change that
     * same Datum object in HomeFragment's list.
     */
    public static Datum my_img;
    private com.torletor.selfies.databinding.CollectionUserFragmentBinding binding;
    private CollectionUserViewModel mViewModel;
    /**
     * Only set when the host is a MainPhotoActivity; otherwise it stays null, and the share
     * listener passes it to ShareCompat.
     */
    private MainPhotoActivity currentActivity;
    /**
     * Kept so the click listener can map an adapter position back to its item.
     */
    private ArrayList<com.torletor.selfies.model.mycollection.Datum> data_img;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (context instanceof MainPhotoActivity){
            currentActivity = (MainPhotoActivity) context;

        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = CollectionUserFragmentBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        setupViewModel();
        setValue();
        setClick();
        return root;
    }

    private void setClick() {
        // The text sent is read from my_img when the button is tapped, so it follows any image
        // chosen from the grid afterwards.
        binding.imageSharedUser.setOnClickListener(v -> ShareCompat.IntentBuilder.from(currentActivity)
                .setType("text/plain")
                .setChooserTitle("Chooser title")
                .setText(my_img.getUrl())
                .startChooser());
    }

    private void setValue() {
        try {
            // Picasso shows the placeholder while the image loads and the avatar drawable if
            // loading fails.
            Picasso.get().load(my_img.getUrl()).error(R.drawable.ic_avatar_29).placeholder(R.drawable.loading_xxi).into(binding.profilImg2);
        } catch (Exception e) {
        }


    }

    private void setData(ArrayList<com.torletor.selfies.model.mycollection.Datum> data) {
        RecyclerView img_list = binding.imglist;
        this.data_img = data;
        ImgUserCollectionAdapter  mAdapter = new ImgUserCollectionAdapter(data);
        GridLayoutManager manager = new GridLayoutManager(getContext(), ViewUtils.getColumns(getActivity().getWindowManager().getDefaultDisplay(),getActivity(),Util.GRID_FILE));
        img_list.setLayoutManager(manager);
        img_list.setHasFixedSize(true);
        img_list.setAdapter(mAdapter);

        // The position indexes data_img, the list the adapter was built from, so the two must stay
        // the same list.
        mAdapter.setOnClickListener(position -> {
            my_img.setUrl(data_img.get(position).getUrl());
            my_img.setId(data_img.get(position).getId());
            // Redraws the large image from the URL just copied into my_img.
            setValue();
        });
    }


    @Override
    public View provideFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getView();
    }

    private void setupViewModel() {
        mViewModel = ViewModelProviders
                .of(this, new ViewModelFactory(new ApiHelper(RetrofitClient.ServiceBuilder.INSTANCE.buildService()))).get(CollectionUserViewModel.class);
    }



    @Override
    public void onResume() {
        if (SingletonClassApp.getInstance().load_good) {
            getRecent();
            SingletonClassApp.getInstance().load_good = false;
        }
        super.onResume();

    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getRecent();
    }

    private void getRecent() {
        getShowLoad(View.VISIBLE);
        // The user id is passed as a string, so my_img and its user must be non-null before this
        // call.
        mViewModel.recent(String.valueOf(my_img.getUser().getId())).observe(getViewLifecycleOwner(),
                response -> {
                    switch (response.code()) {
                        case 200:

                            // The body wraps a page object whose own data field holds the item
                            // list, hence the two getData calls.
                            if ( !response.body().getData().getData().isEmpty()) {
                                    try {
                                        setData((ArrayList<com.torletor.selfies.model.mycollection.Datum>) response.body().getData().getData());
                                        getShowLoad(View.GONE);
                                    } catch ( Exception e) {
                                    }
                            } else {
                                getShowLoad(View.GONE);
                            }
                            break;
                        case 422:
                        case 500:
                        case 404:
                        // 405 is handled here as well, a code HomeFragment's handler does not
                        // list.
                        case 405:
                            Gson gson = new GsonBuilder().create();
                            ErrorServer mError = new ErrorServer();
                            try {
                                getShowLoad(View.GONE);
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



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Observers use the view's lifecycle owner, so they stop before the nulled binding could
        // be reached.
        binding = null;
    }

}
