package com.raltedex.live.module.bty.tencent.model;

import android.graphics.Bitmap;

import com.raltedex.live.module.bty.model.BeautyFilterModel;
import com.raltedex.live.module.bty.tencent.R;
import com.sd.lib.context.FContext;
import com.sd.lib.utils.FImageUtil;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Filter option identified by an int type from 0 to 17. Type 0 is the original image with no
 * filter; the other types map to their own name, preview and filter drawables.
 */
public class TCBeautyFilterModel extends BeautyFilterModel
{
    public TCBeautyFilterModel(int type)
    {
        super(type);
    }

    @Override
    public boolean isReset()
    {
        // Type 0 is the reset entry, and getAll() places it first and selects it.
        return getType() == 0;
    }

    @Override
    public int getNameResId()
    {
        // Types outside 0..17 fall through and return 0, which is not a usable resource id.
        switch (getType())
        {
            case 0:
                return R.string.bty_tencent_beauty_filter_orginal;
            case 1:
                return R.string.bty_tencent_beauty_filter_biaozhun;
            case 2:
                return R.string.bty_tencent_beauty_filter_yinghong;
            case 3:
                return R.string.bty_tencent_beauty_filter_yunshang;
            case 4:
                return R.string.bty_tencent_beauty_filter_chunzhen;
            case 5:
                return R.string.bty_tencent_beauty_filter_bailan;
            case 6:
                return R.string.bty_tencent_beauty_filter_yuanqi;
            case 7:
                return R.string.bty_tencent_beauty_filter_chaotuo;
            case 8:
                return R.string.bty_tencent_beauty_filter_xiangfen;
            case 9:
                return R.string.bty_tencent_beauty_filter_meibai;
            case 10:
                return R.string.bty_tencent_beauty_filter_langman;
            case 11:
                return R.string.bty_tencent_beauty_filter_qingxin;
            case 12:
                return R.string.bty_tencent_beauty_filter_weimei;
            case 13:
                return R.string.bty_tencent_beauty_filter_fennen;
            case 14:
                return R.string.bty_tencent_beauty_filter_huaijiu;
            case 15:
                return R.string.bty_tencent_beauty_filter_landiao;
            case 16:
                return R.string.bty_tencent_beauty_filter_qingliang;
            case 17:
                return R.string.bty_tencent_beauty_filter_rixi;
        }
        return 0;
    }

    @Override
    public int getImageResId()
    {
        switch (getType())
        {
            case 0:
                return R.drawable.bty_beauty_filter_orginal_preview;
            case 1:
                return R.drawable.bty_beauty_filter_biaozhun_preview;
            case 2:
                return R.drawable.bty_beauty_filter_yinghong_preview;
            case 3:
                return R.drawable.bty_beauty_filter_yunshang_preview;
            case 4:
                return R.drawable.bty_beauty_filter_chunzhen_preview;
            case 5:
                return R.drawable.bty_beauty_filter_bailan_preview;
            case 6:
                return R.drawable.bty_beauty_filter_yuanqi_preview;
            case 7:
                return R.drawable.bty_beauty_filter_chaotuo_preview;
            case 8:
                return R.drawable.bty_beauty_filter_xiangfen_preview;
            case 9:
                return R.drawable.bty_beauty_filter_meibai_preview;
            case 10:
                return R.drawable.bty_beauty_filter_langman_preview;
            case 11:
                return R.drawable.bty_beauty_filter_qingxin_preview;
            case 12:
                return R.drawable.bty_beauty_filter_weimei_preview;
            case 13:
                return R.drawable.bty_beauty_filter_fennen_preview;
            case 14:
                return R.drawable.bty_beauty_filter_huaijiu_preview;
            case 15:
                return R.drawable.bty_beauty_filter_landiao_preview;
            case 16:
                return R.drawable.bty_beauty_filter_qingliang_preview;
            case 17:
                return R.drawable.bty_beauty_filter_rixi_preview;
        }
        return 0;
    }

    /**
     * There is no case for 0, so the original entry and any out-of-range type return 0;
     * getFilterBitmap() reads 0 as "no filter" and returns null.
     */
    public int getFilterResId()
    {
        switch (getType())
        {
            case 1:
                return R.drawable.bty_beauty_filter_biaozhun;
            case 2:
                return R.drawable.bty_beauty_filter_yinghong;
            case 3:
                return R.drawable.bty_beauty_filter_yunshang;
            case 4:
                return R.drawable.bty_beauty_filter_chunzhen;
            case 5:
                return R.drawable.bty_beauty_filter_bailan;
            case 6:
                return R.drawable.bty_beauty_filter_yuanqi;
            case 7:
                return R.drawable.bty_beauty_filter_chaotuo;
            case 8:
                return R.drawable.bty_beauty_filter_xiangfen;
            case 9:
                return R.drawable.bty_beauty_filter_meibai;
            case 10:
                return R.drawable.bty_beauty_filter_langman;
            case 11:
                return R.drawable.bty_beauty_filter_qingxin;
            case 12:
                return R.drawable.bty_beauty_filter_weimei;
            case 13:
                return R.drawable.bty_beauty_filter_fennen;
            case 14:
                return R.drawable.bty_beauty_filter_huaijiu;
            case 15:
                return R.drawable.bty_beauty_filter_landiao;
            case 16:
                return R.drawable.bty_beauty_filter_qingliang;
            case 17:
                return R.drawable.bty_beauty_filter_rixi;
        }
        return 0;
    }

    /**
     * Transient keeps the bitmap out of serialization. The soft reference lets the GC reclaim it
     * under memory pressure, and getFilterBitmap() then decodes it again.
     */
    private transient SoftReference<Bitmap> mFilterBitmap;

    public Bitmap getFilterBitmap()
    {
        int filterRedId = getFilterResId();
        // Only 0 means there is no filter resource. Any other value is decoded or taken from the
        // cache.
        if (filterRedId == 0)
        {
            return null;
        } else
        {
            Bitmap bitmap = mFilterBitmap != null ? mFilterBitmap.get() : null;
            // Reload when the soft reference was never set, was cleared by the GC, or holds a
            // bitmap already recycled elsewhere.
            if (bitmap == null || bitmap.isRecycled())
            {
                bitmap = FImageUtil.getBitmapFromRes(FContext.get(), filterRedId);
                mFilterBitmap = new SoftReference<>(bitmap);
            }
            return bitmap;
        }

    }

    /**
     * Builds a new list on every call, so selection state is not shared between callers. Entries
     * are added in type order, so the list index equals the type.
     */
    public static List<TCBeautyFilterModel> getAll()
    {
        List<TCBeautyFilterModel> list = new ArrayList<>();
        list.add(new TCBeautyFilterModel(0));
        list.add(new TCBeautyFilterModel(1));
        list.add(new TCBeautyFilterModel(2));
        list.add(new TCBeautyFilterModel(3));
        list.add(new TCBeautyFilterModel(4));
        list.add(new TCBeautyFilterModel(5));
        list.add(new TCBeautyFilterModel(6));
        list.add(new TCBeautyFilterModel(7));
        list.add(new TCBeautyFilterModel(8));
        list.add(new TCBeautyFilterModel(9));
        list.add(new TCBeautyFilterModel(10));
        list.add(new TCBeautyFilterModel(11));
        list.add(new TCBeautyFilterModel(12));
        list.add(new TCBeautyFilterModel(13));
        list.add(new TCBeautyFilterModel(14));
        list.add(new TCBeautyFilterModel(15));
        list.add(new TCBeautyFilterModel(16));
        list.add(new TCBeautyFilterModel(17));
        // The original entry starts selected. Other entries keep whatever selection the base model
        // sets by default.
        list.get(0).setSelected(true);
        return list;
    }
}
