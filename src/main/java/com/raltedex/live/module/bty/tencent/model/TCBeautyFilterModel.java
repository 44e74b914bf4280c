/*
 * Maps each TCBeautyFilter type code to a display string, a preview drawable and a filter
 * drawable, and lazily decodes the filter drawable into a Bitmap. Each lookup switches on the type
 * read from the parent through getType and returns 0 for a code it does not list. getFilterBitmap
 * builds on getFilterResId, so a 0 there means no bitmap at all. getAll builds the fixed list of
 * eighteen models with the first one selected, and every call yields new instances, so each
 * model's bitmap cache starts empty.
 */
package com.raltedex.live.module.bty.tencent.model;

import android.graphics.Bitmap;

import com.raltedex.live.module.bty.model.BeautyFilterModel;
import com.raltedex.live.module.bty.tencent.R;
import com.raltedex.live.module.bty.tencent.constant.TCBeautyFilter;
import com.sd.lib.context.FContext;
import com.sd.lib.utils.FImageUtil;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public class TCBeautyFilterModel extends BeautyFilterModel
{
    public TCBeautyFilterModel(int type)
    {
        super(type);
    }

    /**
     * Original is the one type reported as the reset entry; it is also the one listed type with no
     * case in getFilterResId, so it never yields a filter bitmap.
     */
    @Override
    public boolean isReset()
    {
        return getType() == TCBeautyFilter.Original;
    }

    @Override
    public int getNameResId()
    {
        switch (getType())
        {
            case TCBeautyFilter.Original:
                return R.string.bty_tencent_beauty_filter_orginal;
            case TCBeautyFilter.BiaoZhun:
                return R.string.bty_tencent_beauty_filter_biaozhun;
            case TCBeautyFilter.YingHong:
                return R.string.bty_tencent_beauty_filter_yinghong;
            case TCBeautyFilter.YunShang:
                return R.string.bty_tencent_beauty_filter_yunshang;
            case TCBeautyFilter.ChunZhen:
                return R.string.bty_tencent_beauty_filter_chunzhen;
            case TCBeautyFilter.BaiLan:
                return R.string.bty_tencent_beauty_filter_bailan;
            case TCBeautyFilter.YuanQi:
                return R.string.bty_tencent_beauty_filter_yuanqi;
            case TCBeautyFilter.ChaoTuo:
                return R.string.bty_tencent_beauty_filter_chaotuo;
            case TCBeautyFilter.XiangFen:
                return R.string.bty_tencent_beauty_filter_xiangfen;
            case TCBeautyFilter.MeiBai:
                return R.string.bty_tencent_beauty_filter_meibai;
            case TCBeautyFilter.LangMan:
                return R.string.bty_tencent_beauty_filter_langman;
            case TCBeautyFilter.QingXin:
                return R.string.bty_tencent_beauty_filter_qingxin;
            case TCBeautyFilter.WeiMei:
                return R.string.bty_tencent_beauty_filter_weimei;
            case TCBeautyFilter.FenNen:
                return R.string.bty_tencent_beauty_filter_fennen;
            case TCBeautyFilter.HuaiJiu:
                return R.string.bty_tencent_beauty_filter_huaijiu;
            case TCBeautyFilter.LanDiao:
                return R.string.bty_tencent_beauty_filter_landiao;
            case TCBeautyFilter.QingLiang:
                return R.string.bty_tencent_beauty_filter_qingliang;
            case TCBeautyFilter.RiXi:
                return R.string.bty_tencent_beauty_filter_rixi;
        }
        // A type code outside the cases falls through to 0, which is not a valid Android resource
        // id, so callers must check for it before using the result.
        return 0;
    }

    /**
     * Keyed the same way as getNameResId; Original has its own preview here even though it has no
     * filter drawable.
     */
    @Override
    public int getImageResId()
    {
        switch (getType())
        {
            case TCBeautyFilter.Original:
                return R.drawable.bty_beauty_filter_orginal_preview;
            case TCBeautyFilter.BiaoZhun:
                return R.drawable.bty_beauty_filter_biaozhun_preview;
            case TCBeautyFilter.YingHong:
                return R.drawable.bty_beauty_filter_yinghong_preview;
            case TCBeautyFilter.YunShang:
                return R.drawable.bty_beauty_filter_yunshang_preview;
            case TCBeautyFilter.ChunZhen:
                return R.drawable.bty_beauty_filter_chunzhen_preview;
            case TCBeautyFilter.BaiLan:
                return R.drawable.bty_beauty_filter_bailan_preview;
            case TCBeautyFilter.YuanQi:
                return R.drawable.bty_beauty_filter_yuanqi_preview;
            case TCBeautyFilter.ChaoTuo:
                return R.drawable.bty_beauty_filter_chaotuo_preview;
            case TCBeautyFilter.XiangFen:
                return R.drawable.bty_beauty_filter_xiangfen_preview;
            case TCBeautyFilter.MeiBai:
                return R.drawable.bty_beauty_filter_meibai_preview;
            case TCBeautyFilter.LangMan:
                return R.drawable.bty_beauty_filter_langman_preview;
            case TCBeautyFilter.QingXin:
                return R.drawable.bty_beauty_filter_qingxin_preview;
            case TCBeautyFilter.WeiMei:
                return R.drawable.bty_beauty_filter_weimei_preview;
            case TCBeautyFilter.FenNen:
                return R.drawable.bty_beauty_filter_fennen_preview;
            case TCBeautyFilter.HuaiJiu:
                return R.drawable.bty_beauty_filter_huaijiu_preview;
            case TCBeautyFilter.LanDiao:
                return R.drawable.bty_beauty_filter_landiao_preview;
            case TCBeautyFilter.QingLiang:
                return R.drawable.bty_beauty_filter_qingliang_preview;
            case TCBeautyFilter.RiXi:
                return R.drawable.bty_beauty_filter_rixi_preview;
        }
        return 0;
    }

    /**
     * Drawable holding the filter image itself, as opposed to the preview thumbnail. Original has
     * no case, so for it, as for any unknown code, the result is 0, and getFilterBitmap relies on
     * that 0 to mean no filter.
     */
    public int getFilterResId()
    {
        switch (getType())
        {
            case TCBeautyFilter.BiaoZhun:
                return R.drawable.bty_beauty_filter_biaozhun;
            case TCBeautyFilter.YingHong:
                return R.drawable.bty_beauty_filter_yinghong;
            case TCBeautyFilter.YunShang:
                return R.drawable.bty_beauty_filter_yunshang;
            case TCBeautyFilter.ChunZhen:
                return R.drawable.bty_beauty_filter_chunzhen;
            case TCBeautyFilter.BaiLan:
                return R.drawable.bty_beauty_filter_bailan;
            case TCBeautyFilter.YuanQi:
                return R.drawable.bty_beauty_filter_yuanqi;
            case TCBeautyFilter.ChaoTuo:
                return R.drawable.bty_beauty_filter_chaotuo;
            case TCBeautyFilter.XiangFen:
                return R.drawable.bty_beauty_filter_xiangfen;
            case TCBeautyFilter.MeiBai:
                return R.drawable.bty_beauty_filter_meibai;
            case TCBeautyFilter.LangMan:
                return R.drawable.bty_beauty_filter_langman;
            case TCBeautyFilter.QingXin:
                return R.drawable.bty_beauty_filter_qingxin;
            case TCBeautyFilter.WeiMei:
                return R.drawable.bty_beauty_filter_weimei;
            case TCBeautyFilter.FenNen:
                return R.drawable.bty_beauty_filter_fennen;
            case TCBeautyFilter.HuaiJiu:
                return R.drawable.bty_beauty_filter_huaijiu;
            case TCBeautyFilter.LanDiao:
                return R.drawable.bty_beauty_filter_landiao;
            case TCBeautyFilter.QingLiang:
                return R.drawable.bty_beauty_filter_qingliang;
            case TCBeautyFilter.RiXi:
                return R.drawable.bty_beauty_filter_rixi;
        }
        return 0;
    }

    /**
     * Cache of the decoded filter bitmap. The SoftReference lets the garbage collector drop the
     * bitmap under memory pressure, after which get() returns null and the next call decodes
     * again; transient keeps it out of Java serialization of the model.
     */
    private transient SoftReference<Bitmap> mFilterBitmap;

    /**
     * Returns null for Original or any unknown type, otherwise the cached bitmap or a freshly
     * decoded one. Example: the first call on a MeiBai model finds mFilterBitmap null, decodes the
     * meibai drawable and caches it; a second call returns that same Bitmap object unless it was
     * cleared or recycled in between.
     */
    public Bitmap getFilterBitmap()
    {
        int filterRedId = getFilterResId();
        if (filterRedId == 0)
        {
            return null;
        } else
        {
            // mFilterBitmap stays null until the first decode, so it is guarded before
            // dereferencing; a reference the collector has cleared also gives null here.
            Bitmap bitmap = mFilterBitmap != null ? mFilterBitmap.get() : null;
            // A recycled Bitmap can no longer be drawn, so it is treated like a missing one and
            // reloaded rather than handed back.
            if (bitmap == null || bitmap.isRecycled())
            {
                bitmap = FImageUtil.getBitmapFromRes(FContext.get(), filterRedId);
                // The reference is replaced only after a reload; if the decode gives null, the
                // stored null sends the next call down this path again.
                mFilterBitmap = new SoftReference<>(bitmap);
            }
            return bitmap;
        }

    }

    /**
     * Builds the full catalogue of eighteen filter models in a fixed order with Original first.
     * Each call creates new objects, so selection state and bitmap caches are not shared between
     * lists.
     */
    public static List<TCBeautyFilterModel> getAll()
    {
        List<TCBeautyFilterModel> list = new ArrayList<>();
        list.add(new TCBeautyFilterModel(TCBeautyFilter.Original));
        list.add(new TCBeautyFilterModel(TCBeautyFilter.BiaoZhun));
        list.add(new TCBeautyFilterModel(TCBeautyFilter.YingHong));
        list.add(new TCBeautyFilterModel(TCBeautyFilter.YunShang));
        list.add(new TCBeautyFilterModel(TCBeautyFilter.ChunZhen));
        list.add(new TCBeautyFilterModel(TCBeautyFilter.BaiLan));
        list.add(new TCBeautyFilterModel(TCBeautyFilter.YuanQi));
        list.add(new TCBeautyFilterModel(TCBeautyFilter.ChaoTuo));
        list.add(new TCBeautyFilterModel(TCBeautyFilter.XiangFen));
        list.add(new TCBeautyFilterModel(TCBeautyFilter.MeiBai));
        list.add(new TCBeautyFilterModel(TCBeautyFilter.LangMan));
        list.add(new TCBeautyFilterModel(TCBeautyFilter.QingXin));
        list.add(new TCBeautyFilterModel(TCBeautyFilter.WeiMei));
        list.add(new TCBeautyFilterModel(TCBeautyFilter.FenNen));
        list.add(new TCBeautyFilterModel(TCBeautyFilter.HuaiJiu));
        list.add(new TCBeautyFilterModel(TCBeautyFilter.LanDiao));
        list.add(new TCBeautyFilterModel(TCBeautyFilter.QingLiang));
        list.add(new TCBeautyFilterModel(TCBeautyFilter.RiXi));
        // Marks index 0, Original, as selected, so a fresh list starts on the entry that has no
        // filter bitmap.
        list.get(0).setSelected(true);
        return list;
    }
}
