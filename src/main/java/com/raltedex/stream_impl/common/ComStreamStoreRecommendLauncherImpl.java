/*
 * Lets the user pick one goods item from their own store to recommend. It requests store info for
 * the logged-in user. On an ok reply with a live activity, it shows a menu of item names and
 * passes the chosen item's id and name to the callback. A not-ok reply or a finishing activity
 * ends silently, and an empty store only shows a toast. Only onSuccess is overridden here.
 */
package com.raltedex.stream_impl.common;

import android.app.Activity;
import android.view.View;

import com.raltedex.live.module.common.stream.ComStreamStoreRecommendLauncher;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.module_common.dao.UserModelDao;
import com.raltedex.module_shop.common.ShopCommonInterface;
import com.raltedex.module_shop.model.SellItemModel;
import com.raltedex.module_shop.model.StoreInfoResponse;
import com.sd.lib.dialogview.DialogMenuView;
import com.sd.lib.dialogview.impl.FDialogMenuView;
import com.sd.lib.stream.FStream;
import com.sd.lib.utils.context.FToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐商品：从我的小店在售的商品里选一个
 */
public class ComStreamStoreRecommendLauncherImpl implements ComStreamStoreRecommendLauncher
{
    @Override
    public void comOpenStoreRecommend(final Activity activity, final Callback callback)
    {
        ShopCommonInterface.requestStoreInfo(UserModelDao.getUserId(), new AppRequestCallback<StoreInfoResponse>()
        {
            @Override
            public void onSuccess()
            {
                // The isFinishing check keeps the dialog from being shown on an activity that is
                // closing when the reply is handled.
                if (!getActModel().isOk() || activity.isFinishing())
                {
                    return;
                }
                final List<SellItemModel> list = getActModel().getList();
                if (list == null || list.isEmpty())
                {
                    FToast.show("小店里还没有商品");
                    return;
                }
                // names is filled in list order, so a menu index maps straight back to list.
                // Example: for [A, B], tapping index 1 returns B's id and name.
                final List<String> names = new ArrayList<>();
                for (SellItemModel item : list)
                {
                    names.add(item.getName());
                }
                final FDialogMenuView dialog = new FDialogMenuView(activity);
                dialog.setItems(names.toArray());
                dialog.setCallback(new DialogMenuView.Callback()
                {
                    @Override
                    public void onClickItem(View v, int index, DialogMenuView dialogView)
                    {
                        super.onClickItem(v, index, dialogView);
                        dialogView.getDialoger().dismiss();
                        // The dialog is dismissed before the result is handed over, and the third
                        // argument is always 0.
                        callback.result(list.get(index).getId(), list.get(index).getName(), 0);
                    }
                });
                dialog.getDialoger().show();
            }
        });
    }

    @Override
    public Object getTagForStream(Class<? extends FStream> streamClass)
    {
        return null;
    }
}
