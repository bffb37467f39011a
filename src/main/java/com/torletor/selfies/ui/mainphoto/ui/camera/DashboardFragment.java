/*
 * Fragment that inflates its layout through view binding and, during onCreateView, looks up the
 * host activity's navigation controller. It also obtains a DashboardViewModel scoped to itself but
 * shows nothing from it. The binding is held only between onCreateView and onDestroyView.
 */
package com.torletor.selfies.ui.mainphoto.ui.camera;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import com.torletor.selfies.R;
import com.torletor.selfies.databinding.FragmentDashboardBinding;
import com.torletor.selfies.ui.mainphoto.base.BaserPhotoFragment;

public class DashboardFragment extends BaserPhotoFragment {

    private FragmentDashboardBinding binding;
    NavController navController;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        DashboardViewModel dashboardViewModel =
                new ViewModelProvider(this).get(DashboardViewModel.class);

        binding = FragmentDashboardBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        // Needs the fragment attached to an activity whose view already contains
        // nav_host_fragment_activity_main_photo; otherwise the lookup throws.
        initNav();
        return root;
    }


    private void initNav() {
        navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment_activity_main_photo);
        NavOptions options = new NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setRestoreState(true)
                .build();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding is dropped to release the destroyed
        // views.
        binding = null;
    }
}
