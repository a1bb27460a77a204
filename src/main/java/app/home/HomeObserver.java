/*
 * Dispatches observed values by kind: 0 hands a new list to the fragment's item adapter, and any
 * other value opens a text item's label as a link. openLink builds an ACTION_VIEW intent whose
 * data is the label, so the system picks an app that handles that URI.
 */
package app.home;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.zennolia.projectx.ui.home.HomeFragment;
import com.zennolia.projectx.ui.home.TextItemAdapter;

import java.util.List;

public final class HomeObserver implements Observer {

    public final int kind;
    public final HomeFragment fragment;

    public HomeObserver(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0:
                onItemsChanged(fragment, (List) o);
            break;
            default:
                openLink(fragment, (TextItemAdapter.TextItem) o);
            break;
        }
    }

    private static void onItemsChanged(HomeFragment fragment, List list) {
        fragment.itemAdapter.submitList(list);
    }

    private static void openLink(Fragment fragment, TextItemAdapter.TextItem item) {
        Intent browserIntent = new Intent();
        browserIntent.setAction(Intent.ACTION_VIEW);
        // Uri.parse does no validation; if no app can handle the label, startActivity throws
        // ActivityNotFoundException.
        browserIntent.setData(Uri.parse(item.label));
        fragment.startActivity(browserIntent);
    }
}
