/*
 * Shows a card with the video cover and a circular percentage while a short video is being
 * published, and is driven entirely by publish callbacks. The constructor inflates the layout,
 * looks up the child views, tints the ring white, and then binds the callback object to the stream
 * manager together with this view. When publishing starts, the callback posts a tab-switch event
 * and reveals the card. Progress updates the text and the ring together. Success or finish hides
 * the card again.
 */
package com.raltedex.module_small_video.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.raltedex.live.R;
import com.raltedex.live.event.EMainSelectTab;
import com.raltedex.live.module.common.glide.GlideUtil;
import com.raltedex.live.module.smv.publish.business.SmvPublishBusiness;
import com.raltedex.live.module.smv.record.common.PublishVideoSession;
import com.raltedex.live.module_model.common.AppNavigationTabModel;
import com.sd.lib.circularpgb.FCircularProgressBar;
import com.sd.lib.eventbus.FEventBus;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;
import com.sd.libcore.view.FControlView;

public class SmvUploadProgressView extends FControlView
{
    public SmvUploadProgressView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.smv_view_upload_progress);

        cv_video = (CardView) findViewById(R.id.cv_video);
        iv_cover = (ImageView) findViewById(R.id.iv_cover);
        tv_progress = (TextView) findViewById(R.id.tv_progress);
        pgb_progress = (FCircularProgressBar) findViewById(R.id.pgb_progress);

        pgb_progress.setProgressColor(getResources().getColor(R.color.white));

        // Binding comes last because every callback method touches cv_video, iv_cover or the
        // progress views, so those fields must already be assigned.
        FStreamManager.getInstance().bindStream(mRequestPublishVideoCallback, this);
    }

    private CardView cv_video;
    private ImageView iv_cover;
    private TextView tv_progress;
    private FCircularProgressBar pgb_progress;

    private SmvPublishBusiness.RequestPublishVideoCallback mRequestPublishVideoCallback = new SmvPublishBusiness.RequestPublishVideoCallback()
    {
        @Override
        public void onPublishStart(String coverUrl)
        {
            // The session flag picks the tab to switch to: an ordinary publish selects the SMV
            // tab, and a moments-video publish selects HOME.
            if (!PublishVideoSession.mIsPublishMomentsVideo)
            {
                FEventBus.getDefault().post(new EMainSelectTab(AppNavigationTabModel.TabId.SMV));
            } else
            {
                FEventBus.getDefault().post(new EMainSelectTab(AppNavigationTabModel.TabId.HOME));
            }
            cv_video.setVisibility(VISIBLE);
            GlideUtil.load(coverUrl).into(iv_cover);
        }

        @Override
        public void onPublishProgress(float progress)
        {
            // The cast truncates toward zero and the check clamps only the top. For example, 99.7
            // shows "99%" and 104.2 shows "100%"; the text and the ring always get the same
            // integer.
            int intProgress = (int) progress;
            if (intProgress > 100)
            {
                intProgress = 100;
            }
            tv_progress.setText(intProgress + "%");
            pgb_progress.setProgress(intProgress);
        }

        @Override
        public void onRequestSuccess()
        {
            // Success and finish both hide the card, so either callback alone is enough to end the
            // display.
            cv_video.setVisibility(GONE);
        }

        @Override
        public void onRequestFinish()
        {
            cv_video.setVisibility(GONE);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> streamClass)
        {
            return null;
        }
    };
}
