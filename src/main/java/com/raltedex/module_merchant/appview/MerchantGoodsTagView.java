/*
 * Plays the merchant_ic_goods_push.svga asset animation on a loop for as long as the view is
 * attached to a window. Attaching decodes and starts it, and detaching stops and clears it.
 */
package com.raltedex.module_merchant.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.sd.lib.utils.FViewUtil;
import com.sd.libcore.view.FControlView;

public class MerchantGoodsTagView extends FControlView {
    /**
     * Created on the first load and reused for later attaches.
     */
    private SVGAParser mSVGAParser;

    private SVGAImageView iv_svga;

    public MerchantGoodsTagView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setContentView(R.layout.view_merchant_goods_tag);

        iv_svga = findViewById(R.id.iv_svga);
        // Integer.MAX_VALUE loops keep the animation repeating for the whole time it is shown.
        iv_svga.setLoops(Integer.MAX_VALUE);
    }

    private SVGAParser getSVGAParser() {
        if (mSVGAParser == null) {
            mSVGAParser = new SVGAParser(getContext());
        }
        return mSVGAParser;
    }

    private void loadSVGA() {
        // Stopping first keeps a repeated attach from starting a second playback over an old one.
        stopSVGA();
        final SVGAParser parser = getSVGAParser();
        parser.decodeFromAssets("merchant_ic_goods_push.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                // A detach before the decode ends stops here; the next attach loads again.
                if (!FViewUtil.isAttached(MerchantGoodsTagView.this)) return;
                iv_svga.setVideoItem(svgaVideoEntity);
                iv_svga.startAnimation();
            }

            // A failed decode leaves the view blank, and nothing retries until the next attach.
            @Override
            public void onError() {

            }
        }, null);
    }

    private void stopSVGA() {
        iv_svga.stopAnimation();
        iv_svga.clear();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        loadSVGA();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopSVGA();
    }
}
