/*
 * Shows a gift effect as an SVGA animation, with an optional nickname line above it. prepare()
 * moves the view from Idle to Preparing, then takes the file from the disk cache or downloads it
 * into a temp file, and decodes it with a 10-second timeout and retries. When decoding is done and
 * applyScaleType() accepts the size, the state becomes PrepareSuccess. Playback starts after the
 * configured delay and ends with stopPlayInternal() in one of two ways: after a set number of loop
 * repeats, or after a fixed duration. Detaching from the window cancels any pending work and
 * releases the download file and the media player.
 */
package com.raltedex.module_live.room.module_animator.appview.gift_confg;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.module.log.SvgaLogger;
import com.raltedex.module_live.model.GifConfigModel;
import com.raltedex.module_live.room.module_animator.bvc_view.AnimatorView;
import com.raltedex.module_live.utils.SvgaDiskCache;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.opensource.svgaplayer.utils.SVGARect;
import com.sd.lib.http.RequestHandler;
import com.sd.lib.http.callback.FileRequestCallback;
import com.sd.lib.http.impl.GetRequest;
import com.sd.lib.http.utils.TransmitParam;
import com.sd.lib.io.FExtUtils;
import com.sd.lib.io.FFileUtils;
import com.sd.lib.io.dir.FDirTemp;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;
import com.sd.lib.player.FMediaPlayer;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.utils.extend.FDelayTask;
import com.sd.libcore.utils.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

public class RoomGiftConfigViewSvga extends RoomGiftConfigView
{
    /**
     * Root layout; its gravity, picked from the config type, places the animation at the top,
     * centre or bottom.
     */
    private LinearLayout ll_all;
    private TextView tv_nickname;

    private SVGAImageView iv_image;

    /**
     * Temp file the current download writes into; it is deleted on detach.
     */
    private File mDownloadSvgaFile;
    /**
     * Non-null only while a download is running; cleared in onFinish or by cancelDownload().
     */
    private RequestHandler mDownloadRequestHandler;
    private final SVGAParser mSVGAParser;
    /**
     * Decoded animation; it stays null until decoding completes, and the size getters return 0
     * until then.
     */
    private SVGAVideoEntity mSVGAVideoEntity;

    /**
     * Counts decode timeouts for this view; on the third one, preparation fails instead of
     * retrying.
     */
    private int mDecodeRetryCount;
    /**
     * File from the latest decode attempt, so the timeout task can decode it again.
     */
    private File mLastDecodeSvgaFile;


    private FMediaPlayer mMediaPlayer;

    /**
     * 是否有播放次数
     */
    private boolean mIsPlayCount = false;
    /**
     * 当前播放次数
     */
    private int mPlayCount = 0;

    /**
     * 是否显示用户信息
     */
    private boolean mShowUserInfo = false;

    public RoomGiftConfigViewSvga(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.view_room_gift_config_svga);
        ll_all = (LinearLayout) findViewById(R.id.ll_all);
        tv_nickname = (TextView) findViewById(R.id.tv_nickname);
        iv_image = (SVGAImageView) findViewById(R.id.iv_image);
        // Loops are effectively unbounded, so only stopPlayInternal() ends the animation.
        iv_image.setLoops(Integer.MAX_VALUE);
        // Stays hidden until playback starts and bindTextTop() applies the show-user setting.
        tv_nickname.setVisibility(View.INVISIBLE);
        mSVGAParser = new SVGAParser(context);
    }

    @Override
    public void setConfig(GifConfigModel config) {
        super.setConfig(config);

        FLogger.get(SvgaLogger.class).info(new FLogBuilder()
        .clazz(RoomGiftConfigViewSvga.class)
        .add("setConfig")
        .pair("type", config.getType())
        .pair("play_count", config.getPlay_count())
        .pair("duration", config.getDuration())
        .pair("show_user", config.getShow_user())
        .pair("gif_gift_show_style", config.getGif_gift_show_style())
        .instance(this)
        .toString());

        // Type 1 places the content at the top, 2 in the centre and 3 at the bottom; any other
        // value falls back to centre.
        switch (config.getType())
        {
            case 1:
                ll_all.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
                break;
            case 2:
                ll_all.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                break;
            case 3:
                ll_all.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
                break;
            default:
                ll_all.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                break;
        }

        // A play_count of zero or less leaves mIsPlayCount and mPlayCount as they were, so
        // playback then ends by duration unless an earlier config enabled counting.
        if (config.getPlay_count() > 0)
        {
            // 特效有播放次数
            mIsPlayCount = true;
            mPlayCount = 0;
        }

        mShowUserInfo = (config.getShow_user() == 1) ? true : false;
    }

    private void bindTextTop() {
        // GONE rather than INVISIBLE, so a hidden nickname takes up no layout space.
        if (mShowUserInfo)
        {
            FViewUtil.setVisibility(tv_nickname, View.VISIBLE);

        } else
        {
            FViewUtil.setVisibility(tv_nickname, View.GONE);
        }
    }

    @Override
    public void setTextTop(String nickname) {
        tv_nickname.setText(nickname);
    }

    @Override
    protected int getContainerHeight()
    {
        // The nickname's height is subtracted only when it is shown: for example, a view 800 high
        // with a 40-high nickname leaves 760 for the animation.
        int tvTopHeight = 0;
        if (mShowUserInfo) {
            tvTopHeight = FViewUtil.getHeight(tv_nickname);
        }
        return getHeight() - tvTopHeight;
    }

    @Override
    protected int getGiftWidth()
    {
        // Returns 0 until a video entity exists. After that, the size declared in the file is
        // used, and the config's animation width is the fallback when no size is declared or its
        // width is 0.
        if (mSVGAVideoEntity == null)
        {
            return 0;
        }

        SVGARect svgaRect = mSVGAVideoEntity.getVideoSize();
        if (svgaRect == null || svgaRect.getWidth() == 0)
        {
            return getConfig().getAnimation_width();
        } else
        {
            return (int) svgaRect.getWidth();
        }
    }

    @Override
    protected int getGiftHeight()
    {
        // Same rule as the width: 0 without an entity, otherwise the file's height, or the
        // config's animation height when that is missing or 0.
        if (mSVGAVideoEntity == null)
        {
            return 0;
        }

        SVGARect svgaRect = mSVGAVideoEntity.getVideoSize();
        if (svgaRect == null || svgaRect.getHeight() == 0)
        {
            return getConfig().getAnimation_height();
        } else
        {
            return (int) svgaRect.getHeight();
        }
    }

    @Override
    protected void onUpdatePlayViewSize(int width, int height)
    {
        FViewUtil.setSize(iv_image, width, height);
    }

    @Override
    public void prepare()
    {
        // Only an Idle view starts preparing, so repeated calls do not start a second download.
        if (getState() == State.Idle)
        {
            setState(State.Preparing);
            // On a cache hit, decoding starts right away from here, before the repeat callback
            // below is installed.
            downloadSvgaFile();

            iv_image.setLoops(Integer.MAX_VALUE); // 设置循环次数
            iv_image.setCallback(new SVGACallback() {
                @Override
                public void onPause() {

                }

                @Override
                public void onFinished() {

                }

                @Override
                public void onRepeat() {
                    // With a play count, each repeat adds one. For example, with play_count 3, the
                    // third onRepeat brings mPlayCount to 3 and stops playback.
                    if (mIsPlayCount) {
                        // 每当重复一遍时累加一次播放次数
                        mPlayCount++;

                        FLogger.get(SvgaLogger.class).info(new FLogBuilder()
                        .clazz(RoomGiftConfigViewSvga.class)
                        .add("play onRepeat")
                        .pair("mPlayCount", mPlayCount)
                        .instance(RoomGiftConfigViewSvga.this)
                        .toString());

                        if (mPlayCount >= getConfig().getPlay_count()) {
                            stopPlayInternal();
                        }
                    }
                }

                @Override
                public void onStep(int i, double v) {

                }
            });
        }
    }

    private void downloadSvgaFile()
    {
        final String url = getConfig().getUrl();
        FLogger.get(SvgaLogger.class).info(new FLogBuilder()
        .clazz(RoomGiftConfigViewSvga.class)
        .add("downloadSvgaFile")
        .pair("url", url)
        .instance(this)
        .toString());

        // An empty or null URL fails preparation at once, with no request made.
        if (TextUtils.isEmpty(url))
        {
            setState(State.PrepareFailed);
            return;
        }

        final File cacheFile = SvgaDiskCache.getInstance().get(url);
        // A cached file that still exists on disk is decoded directly and skips the network.
        if (cacheFile != null && cacheFile.exists())
        {
            FLogger.get(SvgaLogger.class).info(new FLogBuilder()
            .clazz(RoomGiftConfigViewSvga.class)
            .add("downloadSvgaFile cancelled. cache file was found")
            .instance(this)
            .toString());

            // 文件已存在
            decodeSvgaFile(cacheFile);
            return;
        }

        final File file = FDirTemp.newFile("svga", getContext());

        // Without a temp file there is nowhere to write the download, so preparation fails.
        if (file == null)
        {
            // 创建临时文件失败
            FLogger.get(SvgaLogger.class).severe(new FLogBuilder()
            .clazz(RoomGiftConfigViewSvga.class)
            .add("downloadSvgaFile create temp file failed")
            .instance(this)
            .toString());
            setState(State.PrepareFailed);
            return;
        }

        // Any earlier request is cancelled first, so only one download feeds this view at a time.
        cancelDownload();
        mDownloadSvgaFile = file;
        GetRequest request = new GetRequest();
        request.setBaseUrl(url);
        mDownloadRequestHandler = request.execute(new FileRequestCallback(mDownloadSvgaFile)
        {

            @Override
            public void onStart()
            {
                super.onStart();
                FLogger.get(SvgaLogger.class).info(new FLogBuilder()
                .clazz(RoomGiftConfigViewSvga.class)
                .add("downloadSvgaFile onStart")
                .instance(RoomGiftConfigViewSvga.this)
                .toString());
            }

            @Override
            public void onSuccess()
            {
                FLogger.get(SvgaLogger.class).info(new FLogBuilder()
                .clazz(RoomGiftConfigViewSvga.class)
                .add("downloadSvgaFile onSuccess")
                .instance(RoomGiftConfigViewSvga.this)
                .toString());

                // The downloaded file is registered in the disk cache under its URL before
                // decoding, so later views with the same URL skip the download.
                final File downloadFile = getFile();
                SvgaDiskCache.getInstance().put(url, downloadFile);
                decodeSvgaFile(downloadFile);
            }

            @Override
            public void onError(Exception e)
            {
                super.onError(e);
                FLogger.get(SvgaLogger.class).severe(new FLogBuilder()
                .clazz(RoomGiftConfigViewSvga.class)
                .add("downloadSvgaFile onError")
                .instance(RoomGiftConfigViewSvga.this)
                .toString(), e);
                // A network failure ends preparation; nothing is retried here.
                setState(State.PrepareFailed);
            }

            @Override
            protected void onProgressDownload(TransmitParam param)
            {

            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                // Runs after success or error and marks that no download is in flight any more.
                mDownloadRequestHandler = null;
            }
        });
    }

    private void decodeSvgaFile(File file)
    {
        FLogger.get(SvgaLogger.class).info(new FLogBuilder()
        .clazz(RoomGiftConfigViewSvga.class)
        .add("decodeSvgaFile")
        .pair("file", file)
        .pair("fileExists", file == null ? false : file.exists())
        .instance(this)
        .toString());
        // Stored before decoding starts, so a timeout retry decodes the same file again.
        mLastDecodeSvgaFile = file;

        try
        {
            // A null or missing file makes this constructor throw, which the catch below turns
            // into PrepareFailed.
            FileInputStream fileInputStream = new FileInputStream(file);
            final int timeout = 10 * 1000;
            // The timeout is armed before the parse starts; both completion callbacks and the
            // catch disarm it, and if it fires first, mDecodeTimeoutTask retries.
            mDecodeTimeoutTask.runDelay(timeout);
            mSVGAParser.decodeFromInputStream(fileInputStream, "", new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(final SVGAVideoEntity videoItem) {
                            final State state = getState();

                            FLogger.get(SvgaLogger.class).info(new FLogBuilder()
                            .clazz(RoomGiftConfigViewSvga.class)
                            .add("decodeSvgaFile onComplete")
                            .pair("state", state)
                            .instance(RoomGiftConfigViewSvga.this)
                            .toString());

                            // With sound off, the entity's private audioList is replaced by an
                            // empty list through reflection. Any failure there is printed and
                            // ignored, and the entity keeps its audio.
                            if (!isOpenSound) {
                                try {
                                    // 这种方式 - 被反射类与当前依赖被反射类的版本的类名一定要对上，否则被反射类成员变量名称被混淆压缩，反射肯定报错
                                    Field audioListString = SVGAVideoEntity.class.getDeclaredField("audioList");
                                    audioListString.setAccessible(true);
                                    audioListString.set(videoItem, Collections.emptyList());
                                    LogUtil.w("BlockAnimatorDao svga sound mute.");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // The timeout is removed before the entity is stored, so a late retry
                            // cannot re-enter decoding for a parse that has finished.
                            mDecodeTimeoutTask.removeDelay();
                            mSVGAVideoEntity = videoItem;
                            // Preparation completes only if layout allows it; otherwise onLayout
                            // tries again later.
                            prepareInternal();
                        }

                        @Override
                        public void onError() {
                            final State state = getState();

                            FLogger.get(SvgaLogger.class).info(new FLogBuilder()
                            .clazz(RoomGiftConfigViewSvga.class)
                            .add("decodeSvgaFile onError")
                            .pair("state", state)
                            .instance(RoomGiftConfigViewSvga.this)
                            .toString());
                            mDecodeTimeoutTask.removeDelay();
                            // A parse error fails preparation with no retry; only timeouts are
                            // retried.
                            setState(State.PrepareFailed);
                        }
                    }
                    , true
                    , new SVGAParser.PlayCallback() {
                        @Override
                        public void onPlay(List<? extends File> sourceList) {
                            try {
                                LogUtil.d("SvgaLogger 播放文件：" + sourceList.size());
                                // Of the extracted sources, only files with an mp3 extension go to
                                // the media player, one after another in list order.
                                for (File source : sourceList) {
                                    String sourcePath = source.getPath();
                                    String ext = FExtUtils.getExt(sourcePath);
                                    LogUtil.v("SvgaLogger 后缀名：" + ext + " 路径：" + sourcePath);
                                    if (TextUtils.equals("mp3", ext)) {
                                        getMediaPlayer().setDataPath(sourcePath);
                                        getMediaPlayer().performPlayStop();
                                    }
                                }
                            } catch (Exception e) {
                                LogUtil.e("SvgaLogger 播放文件错误");
                                e.printStackTrace();
                            }
                        }
                    }
                    , "");
        } catch (Exception e)
        {
            // 解码Svga文件出错
            FLogger.get(SvgaLogger.class).severe(new FLogBuilder()
            .clazz(RoomGiftConfigViewSvga.class)
            .add("decodeSvgaFile error")
            .instance(this)
            .toString(), e);
            mDecodeTimeoutTask.removeDelay();
            setState(State.PrepareFailed);
        }
    }

    /**
     * Runs after the delay_time delay. It binds the decoded entity to the image view and starts
     * the loop.
     */
    private final FDelayTask mPlayTask = new FDelayTask()
    {
        @Override
        protected void onRun()
        {
            FLogger.get(SvgaLogger.class).info(new FLogBuilder()
            .clazz(RoomGiftConfigViewSvga.class)
            .add("mPlayTask onRun")
            .pair("mIsPlayCount", mIsPlayCount)
            .instance(RoomGiftConfigViewSvga.this)
            .toString());
            iv_image.setVideoItem(mSVGAVideoEntity);
            iv_image.startAnimation();

            // Without a play count, the animation runs for the configured duration and then
            // mCompleteTask stops it; with a play count, onRepeat stops it instead.
            if (!mIsPlayCount)
            {
                final long duration = getConfig().getDuration();
                mCompleteTask.runDelay(duration);
            }
        }
    };

    /**
     * Duration-based end of playback.
     */
    private final FDelayTask mCompleteTask = new FDelayTask()
    {
        @Override
        protected void onRun()
        {
            FLogger.get(SvgaLogger.class).info(new FLogBuilder()
            .clazz(RoomGiftConfigViewSvga.class)
            .add("mCompleteTask onRun")
            .instance(RoomGiftConfigViewSvga.this)
            .toString());
            stopPlayInternal();
        }
    };

    /**
     * Fires when a decode has not finished within the timeout. Counts 1 and 2 decode the last file
     * again; count 3 gives up. That allows three decode attempts in total.
     */
    private final FDelayTask mDecodeTimeoutTask = new FDelayTask()
    {
        @Override
        protected void onRun()
        {
            mDecodeRetryCount++;
            FLogger.get(SvgaLogger.class).info(new FLogBuilder()
            .clazz(RoomGiftConfigViewSvga.class)
            .add("mDecodeTimeoutTask onRun")
            .pair("mDecodeRetryCount", mDecodeRetryCount)
            .instance(RoomGiftConfigViewSvga.this)
            .toString());
            if (mDecodeRetryCount >= 3)
            {
                // The state is checked so that a timeout which fires after preparation has moved
                // on does not overwrite that state.
                if (getState() == State.Preparing)
                {
                    setState(State.PrepareFailed);
                }
            } else
            {
                decodeSvgaFile(mLastDecodeSvgaFile);
            }
        }
    };

    /**
     * Fetches the shared player instance the first time it is needed and initialises it once for
     * this view.
     */
    private FMediaPlayer getMediaPlayer() {
        if (mMediaPlayer == null) {
            mMediaPlayer = FMediaPlayer.getInstance();
            mMediaPlayer.init();
        }
        return mMediaPlayer;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        super.onLayout(changed, l, t, r, b);
        // Retries prepareInternal() after a layout change, in case applyScaleType() could not
        // succeed at the earlier size.
        if (changed)
        {
            prepareInternal();
        }
    }

    private void prepareInternal()
    {
        // Needs all three: the view is still Preparing, decoding has produced an entity, and the
        // scale type could be applied.
        if (getState() == State.Preparing && mSVGAVideoEntity != null && applyScaleType())
        {
            setState(State.PrepareSuccess);
        }
    }

    @Override
    protected void startPlayImpl()
    {
        // The nickname's visibility is set at play time, so a config applied after construction
        // takes effect.
        bindTextTop();
        setState(State.Playing);
        startPlayInternal();
    }

    private void startPlayInternal()
    {
        // 开始播放 延迟
        long delay = getConfig().getDelay_time();
        FLogger.get(SvgaLogger.class).info(new FLogBuilder()
        .clazz(RoomGiftConfigViewSvga.class)
        .add("startPlayInternal")
        .pair("delay", delay)
        .instance(RoomGiftConfigViewSvga.this)
        .toString());
        // The delay comes from the config; stopPlayInternal() removes this task if playback stops
        // before it fires.
        mPlayTask.runDelay(delay);
    }

    private void stopPlayInternal()
    {
        // Pending start and complete tasks are removed first, so a delayed start cannot begin an
        // animation after the view has reached Complete.
        mPlayTask.removeDelay();
        mCompleteTask.removeDelay();
        iv_image.stopAnimation();
        setState(State.Complete);
    }

    private void cancelDownload()
    {
        // Does nothing when no request is running, so it can be called at any time.
        if (mDownloadRequestHandler != null)
        {
            mDownloadRequestHandler.cancel();
            mDownloadRequestHandler = null;
        }
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        FLogger.get(SvgaLogger.class).info(new FLogBuilder()
        .clazz(RoomGiftConfigViewSvga.class)
        .add("+++++ onAttachedToWindow")
        .instance(this)
        .toString());
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        FLogger.get(SvgaLogger.class).info(new FLogBuilder()
        .clazz(RoomGiftConfigViewSvga.class)
        .add("----- onDetachedFromWindow")
        .instance(this)
        .toString());
        // The decode timeout is removed first so no retry starts on a detached view. After that
        // come the download, the playback, the temp file and the player. getMediaPlayer() creates
        // and initialises a player even if none was used, and then releases it.
        mDecodeTimeoutTask.removeDelay();
        cancelDownload();
        stopPlayInternal();
        FFileUtils.delete(mDownloadSvgaFile);
        getMediaPlayer().release();
        iv_image.clear();
    }
}
