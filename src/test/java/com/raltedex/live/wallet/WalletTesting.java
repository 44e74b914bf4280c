package com.raltedex.live.wallet;

import static com.raltedex.testing.StandInServerRule.idleUntil;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.testing.StandInServerRule;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubs.server.Store;
import stubs.server.WalletStore;

/**
 * Shared steps of the wallet tests.
 */
final class WalletTesting
{
    private WalletTesting()
    {
    }

    /**
     * A user with the diamonds, logged in on the server.
     */
    static Store.User login(StandInServerRule server, long diamonds)
    {
        final Store.User user;
        synchronized (server.getStore())
        {
            user = server.getStore().addUser("钱包");
            user.diamonds = diamonds;
        }
        server.login(user);
        return user;
    }

    static View itemView(RecyclerView recycler, int position)
    {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        final RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /**
     * The text of a view in the item, "" while the item is not laid out.
     */
    static String itemText(RecyclerView recycler, int position, int id)
    {
        final View view = itemView(recycler, position);
        return view == null ? "" : ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Runs the looper until the activity's progress dialog (shown for a request) is gone.
     */
    static void idleRequests(Activity activity)
    {
        idleUntil(() ->
        {
            final Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog == null || !dialog.isShowing();
        });
    }

    static int owned(StandInServerRule server, List<WalletStore.Owned> owned)
    {
        synchronized (server.getStore())
        {
            return owned.size();
        }
    }

    static boolean inUse(StandInServerRule server, List<WalletStore.Owned> owned)
    {
        synchronized (server.getStore())
        {
            return !owned.isEmpty() && owned.get(0).in_use;
        }
    }
}
