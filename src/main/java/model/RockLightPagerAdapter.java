package model;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zennolia.projectx.ui.rock_light.RockLightCamFragment;
import com.zennolia.projectx.ui.rock_light.RockLightLightFragment;

/**
 * The two top pages of the rock light screen, chosen by its tabs: 0 the light, 1 the camera.
 * Both pages get the vehicle id and the rock light address as arguments.
 */
public final class RockLightPagerAdapter extends FragmentStateAdapter {
    public final int vehicleId;
    public final String rockLightAddress;

    public RockLightPagerAdapter(@NonNull Fragment fragment, int vehicleId, String rockLightAddress) {
        super(fragment);
        this.vehicleId = vehicleId;
        this.rockLightAddress = rockLightAddress;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment page = position == 0 ? new RockLightLightFragment() : new RockLightCamFragment();
        Bundle args = new Bundle();
        args.putInt("vehicleId", vehicleId);
        args.putString("rockLightAddress", rockLightAddress);
        page.setArguments(args);
        return page;
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
