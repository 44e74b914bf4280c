/*
 * Picks one face-beauty SDK from the app's configured type, hooks it into the Tencent push SDK's
 * video pipeline and shows the matching settings dialog. The constructor binds three stream
 * listeners: show or hide requests for the dialog, clicks on the plugin tool's beauty button, and
 * camera state changes. On attach it installs the chosen SDK, either by giving Tencent's beauty
 * manager to its dialog or by registering a per-frame texture callback, and then applies the
 * stored settings. On detach it destroys the active dialog's beauty. Each dialog is created lazily
 * and reports its visibility to the room through StreamBeautyDialogVisibilityListener.
 */
package com.raltedex.module_live.room.module_creator_beauty.bvc_control;

import android.content.Context;
import android.util.AttributeSet;

import cn.tillusory.sdk.bean.TiRotation;

import com.effectsar.labcv.core.effect.EffectManager;
import com.effectsar.labcv.core.util.ImageUtil;
import com.effectsar.labcv.core.util.OrientationSensor;
import com.effectsar.labcv.effectsdk.EffectsSDKEffectConstants;
import com.faceunity.core.enumeration.FUAIProcessorEnum;
import com.faceunity.nama.FURenderer;
import com.faceunity.nama.listener.FURendererListener;
import com.raltedex.live.module.bty.tencent.dialog.TCBeautySettingsDialog;
import com.raltedex.live.module.bty.ti.dialog.TiBeautySettingsDialog;
import com.raltedex.live.module.bty.ti.sdk.TiSDKWrapper;
import com.raltedex.live.module.livesdk.push.IPushCamera;
import com.raltedex.live.module.livesdk.tencent.push.TCPushSDK;
import com.raltedex.live.module.log.CreatorLogger;
import com.raltedex.live.module_bty_cv.dialog.CvBeautySettingsDialog;
import com.raltedex.live.module_bty_cv.sdk.CvSDKWrapper;
import com.raltedex.live.module_bty_fu.dialog.FuBeautySettingsDialog;
import com.raltedex.live.module_stream.AppStreamBeautySDKInfo;
import com.raltedex.module_live.room.common.RoomStreamFactory;
import com.raltedex.module_live.room.common.bvc_control.BaseRoomControl;
import com.raltedex.module_live.room.module_creator_beauty.stream.StreamBeautyDialog;
import com.raltedex.module_live.room.module_creator_beauty.stream.StreamBeautyDialogVisibilityListener;
import com.raltedex.module_live.room.module_creator_plugin.stream.StreamClickPluginToolBeauty;
import com.sd.lib.dialoger.Dialoger;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;
import com.tencent.rtmp.TXLivePusher;

/**
 * 主播的美颜控制器
 */
public class RoomCreatorBeautyControl extends BaseRoomControl
{
    /**
     * 美颜SDK类型：0、2 腾讯美颜，1 Ti，3 FaceUnity，4 CV
     */
    private final int mBeautySDKType = AppStreamBeautySDKInfo.getDefault().getBeautySDKType();

    /**
     * 腾讯美颜设置弹层
     */
    private TCBeautySettingsDialog mTcBeautySettingsDialog;

    /**
     * Ti美颜SDK设置弹层
     */
    private TiBeautySettingsDialog mTiBeautySettingsDialog;

    /**
     * faceunity SDK面板
     */
    private FuBeautySettingsDialog mFuBeautySettingsDialog;
    /**
     * CV美颜SDK设置弹层
     */
    private CvBeautySettingsDialog mCvBeautySettingsDialog;

    /**
     * Field initializers run after super(...) returns and before the rest of this body, so the
     * three anonymous listener fields and mBeautySDKType are already set when they are bound here.
     */
    public RoomCreatorBeautyControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        FStreamManager.getInstance().bindStream(mStreamBeautyDialog, this);
        FStreamManager.getInstance().bindStream(mStreamClickPluginToolBeauty, this);
        FStreamManager.getInstance().bindStream(mCameraStateChangeCallback, this);
    }

    private TCPushSDK getPushSDK()
    {
        return TCPushSDK.getInstance();
    }

    private TCBeautySettingsDialog getTCBeautySettingsDialog()
    {
        if (mTcBeautySettingsDialog == null)
        {
            // Only TencentEnterprise passes true; the plain Tencent type shares this dialog class
            // but gets false.
            boolean isTcSDK = mBeautySDKType == AppStreamBeautySDKInfo.TencentEnterprise;
            mTcBeautySettingsDialog = new TCBeautySettingsDialog(isTcSDK, getActivity());

            // These listeners are attached only once because the whole block is guarded by the
            // null check, so repeated calls reuse the same dialog and callbacks.
            mTcBeautySettingsDialog.setOnDismissListener(new Dialoger.OnDismissListener()
            {
                @Override
                public void onDismiss(Dialoger dialoger)
                {
                    // The visibility event goes through a stream tagged with getStreamTagRoom(),
                    // so it is scoped to this room's tag, the same tag this control's own room
                    // streams return.
                    new RoomStreamFactory(getStreamTagRoom())
                            .build(StreamBeautyDialogVisibilityListener.class)
                            .onBeautyDialogVisibilityChanged(false);
                }
            });
            mTcBeautySettingsDialog.setOnShowListener(new Dialoger.OnShowListener()
            {
                @Override
                public void onShow(Dialoger dialoger)
                {
                    new RoomStreamFactory(getStreamTagRoom())
                            .build(StreamBeautyDialogVisibilityListener.class)
                            .onBeautyDialogVisibilityChanged(true);
                }
            });
        }

        return mTcBeautySettingsDialog;
    }

    private TiBeautySettingsDialog getTiBeautySettingsDialog()
    {
        if (mTiBeautySettingsDialog == null)
        {
            // Same lazy pattern as the Tencent dialog: build once, then report show and dismiss as
            // true and false visibility to the room.
            mTiBeautySettingsDialog = new TiBeautySettingsDialog(getActivity());

            mTiBeautySettingsDialog.setOnDismissListener(new Dialoger.OnDismissListener()
            {
                @Override
                public void onDismiss(Dialoger dialoger)
                {
                    new RoomStreamFactory(getStreamTagRoom())
                            .build(StreamBeautyDialogVisibilityListener.class)
                            .onBeautyDialogVisibilityChanged(false);
                }
            });
            mTiBeautySettingsDialog.setOnShowListener(new Dialoger.OnShowListener()
            {
                @Override
                public void onShow(Dialoger dialoger)
                {
                    new RoomStreamFactory(getStreamTagRoom())
                            .build(StreamBeautyDialogVisibilityListener.class)
                            .onBeautyDialogVisibilityChanged(true);
                }
            });
        }
        return mTiBeautySettingsDialog;
    }

    private FuBeautySettingsDialog getFuBeautySettingsDialog()
    {
        if (mFuBeautySettingsDialog == null)
        {
            // The FU dialog also owns the FURenderer used by the frame callback, so initBeautySDK
            // creates it even if the user never opens it.
            mFuBeautySettingsDialog = new FuBeautySettingsDialog(getActivity());
            mFuBeautySettingsDialog.setOnDismissListener(new Dialoger.OnDismissListener()
            {
                @Override
                public void onDismiss(Dialoger dialoger)
                {
                    new RoomStreamFactory(getStreamTagRoom())
                            .build(StreamBeautyDialogVisibilityListener.class)
                            .onBeautyDialogVisibilityChanged(false);
                }
            });
            mFuBeautySettingsDialog.setOnShowListener(new Dialoger.OnShowListener()
            {
                @Override
                public void onShow(Dialoger dialoger)
                {
                    new RoomStreamFactory(getStreamTagRoom())
                            .build(StreamBeautyDialogVisibilityListener.class)
                            .onBeautyDialogVisibilityChanged(true);
                }
            });
        }
        return mFuBeautySettingsDialog;
    }

    private CvBeautySettingsDialog getCvBeautySettingsDialog()
    {
        if (mCvBeautySettingsDialog == null)
        {
            // Built on first use with the same show and dismiss visibility reporting as the other
            // dialogs.
            mCvBeautySettingsDialog = new CvBeautySettingsDialog(getActivity());
            mCvBeautySettingsDialog.setOnDismissListener(new Dialoger.OnDismissListener()
            {
                @Override
                public void onDismiss(Dialoger dialoger)
                {
                    new RoomStreamFactory(getStreamTagRoom())
                            .build(StreamBeautyDialogVisibilityListener.class)
                            .onBeautyDialogVisibilityChanged(false);
                }
            });
            mCvBeautySettingsDialog.setOnShowListener(new Dialoger.OnShowListener()
            {
                @Override
                public void onShow(Dialoger dialoger)
                {
                    new RoomStreamFactory(getStreamTagRoom())
                            .build(StreamBeautyDialogVisibilityListener.class)
                            .onBeautyDialogVisibilityChanged(true);
                }
            });
        }
        return mCvBeautySettingsDialog;
    }

    /**
     * 显示美颜设置弹层
     */
    private void showBeautyDialog()
    {
        FLogger.get(CreatorLogger.class).info(new FLogBuilder()
                .add("showBeautyDialog")
                .pair("mBeautySDKType", mBeautySDKType)
                .toString());

        // Both Tencent types share one dialog. A type that matches no constant is still logged
        // above, but no dialog is shown.
        if (mBeautySDKType == AppStreamBeautySDKInfo.Tencent
                || mBeautySDKType == AppStreamBeautySDKInfo.TencentEnterprise)
        {
            getTCBeautySettingsDialog().show();
        } else if (mBeautySDKType == AppStreamBeautySDKInfo.Ti)
        {
            getTiBeautySettingsDialog().show();
        } else if (mBeautySDKType == AppStreamBeautySDKInfo.FU)
        {
            getFuBeautySettingsDialog().show();
        } else if (mBeautySDKType == AppStreamBeautySDKInfo.CV)
        {
            getCvBeautySettingsDialog().show();
        }
    }

    /**
     * Dismisses every dialog that was created, whatever the current type. A null field means it
     * was never built and is skipped. Dialogs are only hidden, not released, so a later show
     * reuses them.
     */
    private void dismissBeautyDialog()
    {
        if (mTcBeautySettingsDialog != null)
        {
            mTcBeautySettingsDialog.dismiss();
        }
        if (mTiBeautySettingsDialog != null)
        {
            mTiBeautySettingsDialog.dismiss();
        }
        if (mFuBeautySettingsDialog != null)
        {
            mFuBeautySettingsDialog.dismiss();
        }
        if (mCvBeautySettingsDialog != null)
        {
            mCvBeautySettingsDialog.dismiss();
        }
    }

    /**
     * 初始化美颜SDK
     */
    private void initBeautySDK()
    {
        FLogger.get(CreatorLogger.class).info(new FLogBuilder()
                .add("initBeautySDK")
                .pair("mBeautySDKType", mBeautySDKType)
                .toString());

        // Every branch depends on mBeautySDKType, which is final, so the SDK chosen here stays
        // fixed for this control's life.
        if (mBeautySDKType == AppStreamBeautySDKInfo.Tencent
                || mBeautySDKType == AppStreamBeautySDKInfo.TencentEnterprise)
        {
            // The Tencent types install no custom frame callback; the dialog drives the push SDK's
            // built-in beauty manager directly.
            getTCBeautySettingsDialog().setBeautyManager(getPushSDK().getBeautyManager());
        } else if (mBeautySDKType == AppStreamBeautySDKInfo.Ti)
        {
            // For Ti each pushed frame is sent through this callback, and the texture id it
            // returns is the one the pusher uses.
            getPushSDK().setVideoProcessListener(new TXLivePusher.VideoCustomProcessListener()
            {
                @Override
                public int onTextureCustomProcess(int textureId, int width, int height)
                {
                    // Camera state is read on every frame, not once, so a switch between front and
                    // back takes effect from the next frame.
                    boolean isFront = getPushSDK().getPushCamera().getCameraState() == IPushCamera.CameraState.Front;
                    // Rotation is always passed as zero; only the front or back flag changes per
                    // frame.
                    return TiSDKWrapper.getInstance().getSDKManager().renderTexture2D(textureId, width, height, TiRotation.CLOCKWISE_ROTATION_0, isFront);
                }

                @Override
                public void onTextureDestoryed()
                {
                    FLogger.get(CreatorLogger.class).info(new FLogBuilder()
                            .add("VideoCustomProcessListener onTextureDestoryed")
                            .toString());
                    // When the pusher reports its texture destroyed, the whole Ti SDK instance is
                    // destroyed with it.
                    TiSDKWrapper.getInstance().destroy();
                }

                @Override
                public void onDetectFacePoints(float[] floats)
                {

                }
            });
        } else if (mBeautySDKType == AppStreamBeautySDKInfo.FU)
        {
            // The renderer comes from the dialog, so frame processing and the settings panel work
            // on the same FURenderer.
            FURenderer fuRenderer = getFuBeautySettingsDialog().getFURenderer();
            initBeautySDK_FU(fuRenderer);
        } else if (mBeautySDKType == AppStreamBeautySDKInfo.CV)
        {
            initBeautySDK_CV();
        }
    }

    /**
     * Faceunity美颜SDK初始化
     */
    private void initBeautySDK_FU(final FURenderer fuRenderer)
    {

        // Replaces any custom frame callback already set on the push SDK with the FU one.
        getPushSDK().setVideoProcessListener(new TXLivePusher.VideoCustomProcessListener()
        {
            // Kept per callback instance, so each callback registered by initBeautySDK_FU starts
            // with its own first frame.
            private boolean mIsFirstFrame = true;

            @Override
            public int onTextureCustomProcess(int texture, int width, int height)
            {
                if (mIsFirstFrame)
                {
                    // The renderer is prepared on the render thread inside the first frame
                    // callback. Once prepared, mFURendererListener.onPrepare applies the dialog's
                    // settings.
                    fuRenderer.prepareRenderer(mFURendererListener);
                    mIsFirstFrame = false;
                    // The first frame returns 0 instead of a processed texture, because it is
                    // spent on preparation.
                    return 0;
                }

                // Later frames pass null for the image buffer, so the renderer works from the
                // texture id alone.
                return fuRenderer.onDrawFrameDualInput(null, texture, width, height);
            }

            @Override
            public void onTextureDestoryed()
            {
                fuRenderer.release();
                // Resetting the flag makes the next frame after a texture destroy prepare the
                // renderer again instead of drawing with a released one.
                mIsFirstFrame = true;
            }

            @Override
            public void onDetectFacePoints(float[] floats)
            {
            }
        });
    }

    /**
     * CV美颜SDK初始化
     */
    private void initBeautySDK_CV()
    {

        // The wrapper, effect manager and ImageUtil are created once here and captured by the
        // callback, so every frame shares them.
        final CvSDKWrapper wrapper = CvSDKWrapper.getInstance();
        final EffectManager effectManager = wrapper.getSDKManager(getContext());
        final ImageUtil imageUtil = new ImageUtil();

        getPushSDK().setVideoProcessListener(new TXLivePusher.VideoCustomProcessListener()
        {
            @Override
            public int onTextureCustomProcess(int textureId, int width, int height)
            {
                //检测项目资源是否加载完成
                if (wrapper.isResourceReady)
                {
                    // init is called on every frame while resources are ready, not only once.
                    effectManager.init();
                    // Output texture sized to the incoming frame; the effect result is written
                    // into it.
                    int effectTexture = imageUtil.prepareTexture(width, height);

                    //前/后置
                    boolean isFront = getPushSDK().getPushCamera().getCameraState() == IPushCamera.CameraState.Front;
                    effectManager.setCameraPosition(isFront);

                    // Processing uses the device orientation and the current time in nanoseconds
                    // as the frame timestamp.
                    boolean processTexture = effectManager.process(textureId, effectTexture, width, height, OrientationSensor.getOrientation(), System.nanoTime());
                    if (processTexture)
                    {
                        int texture = effectTexture;
                        // Only back camera output is transformed. The front camera's effect
                        // texture is returned as it is.
                        if (!isFront)
                        {
                            // Inside this branch isFront is always false, so the flip call gets
                            // (false, false). The transform is then the sensor rotation, reversed.
                            ImageUtil.Transition transition = new ImageUtil.Transition()
                                    .rotate(OrientationSensor.getSensorOrientation())
                                    .flip(false, isFront).reverse();

                            texture = imageUtil.transferTextureToTexture(effectTexture,
                                    EffectsSDKEffectConstants.TextureFormat.Texure2D,
                                    EffectsSDKEffectConstants.TextureFormat.Texure2D,
                                    width, height, transition);
                        }
                        return texture;
                    }

                    // If processing reports failure, the untouched input texture is passed through
                    // so the stream keeps sending raw video.
                    return textureId;
                } else
                {
                    // Until resources are ready, every frame passes through unchanged and triggers
                    // another readiness check. Beauty starts on the first frame after the wrapper
                    // reports isResourceReady.
                    wrapper.checkResourceReady(getContext());
                    return textureId;
                }
            }

            @Override
            public void onTextureDestoryed()
            {
                FLogger.get(CreatorLogger.class).info(new FLogBuilder()
                        .add("VideoCustomProcessListener onTexture Destoryed")
                        .toString());
                // Destroys the shared CV wrapper instance when the pusher's texture goes away.
                CvSDKWrapper.getInstance().destroy();
            }

            @Override
            public void onDetectFacePoints(float[] floats)
            {

            }
        });
    }

    /**
     * 应用美颜
     */
    private void applyBeauty()
    {
        FLogger.get(CreatorLogger.class).info(new FLogBuilder()
                .add("applyBeauty")
                .pair("mBeautySDKType", mBeautySDKType)
                .toString());
        // The getters create the dialog if needed, so saved settings are applied even when the
        // dialog has never been shown. Callers are attach, a camera reopening after Close, and the
        // FU renderer's onPrepare.
        if (mBeautySDKType == AppStreamBeautySDKInfo.Tencent
                || mBeautySDKType == AppStreamBeautySDKInfo.TencentEnterprise)
        {
            getTCBeautySettingsDialog().applyBeauty();
        } else if (mBeautySDKType == AppStreamBeautySDKInfo.Ti)
        {
            getTiBeautySettingsDialog().applyBeauty();
        } else if (mBeautySDKType == AppStreamBeautySDKInfo.FU)
        {
            getFuBeautySettingsDialog().applyBeauty();
        } else if (mBeautySDKType == AppStreamBeautySDKInfo.CV)
        {
            getCvBeautySettingsDialog().applyBeauty();
        }
    }

    private void destroyBeauty()
    {
        // Unlike applyBeauty, this never creates a dialog. It only touches the active type's
        // dialog, and only if that dialog exists.
        if (mBeautySDKType == AppStreamBeautySDKInfo.Tencent
                || mBeautySDKType == AppStreamBeautySDKInfo.TencentEnterprise)
        {
            if (mTcBeautySettingsDialog != null)
            {
                mTcBeautySettingsDialog.destroyBeauty();
            }
        } else if (mBeautySDKType == AppStreamBeautySDKInfo.Ti)
        {
            if (mTiBeautySettingsDialog != null)
            {
                mTiBeautySettingsDialog.destroyBeauty();
            }
        } else if (mBeautySDKType == AppStreamBeautySDKInfo.FU)
        {
            if (mFuBeautySettingsDialog != null)
            {
                mFuBeautySettingsDialog.destroyBeauty();
            }
        } else if (mBeautySDKType == AppStreamBeautySDKInfo.CV)
        {
            if (mCvBeautySettingsDialog != null)
            {
                mCvBeautySettingsDialog.destroyBeauty();
            }
        }
    }

    /**
     * Room-tagged handler for show and hide requests: true opens the active type's dialog, false
     * dismisses any that exist.
     */
    private final StreamBeautyDialog mStreamBeautyDialog = new StreamBeautyDialog()
    {
        @Override
        public void showBeautyDialog(boolean show)
        {
            if (show)
            {
                RoomCreatorBeautyControl.this.showBeautyDialog();
            } else
            {
                RoomCreatorBeautyControl.this.dismissBeautyDialog();
            }
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> stream)
        {
            // Returning the room tag scopes this listener to calls made on the same room's stream.
            return getStreamTagRoom();
        }
    };

    /**
     * Beauty button in the plugin tool: it only opens the dialog and never closes it.
     */
    private final StreamClickPluginToolBeauty mStreamClickPluginToolBeauty = new StreamClickPluginToolBeauty()
    {
        @Override
        public void clickPluginToolBeauty()
        {
            RoomCreatorBeautyControl.this.showBeautyDialog();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> stream)
        {
            return getStreamTagRoom();
        }
    };

    /**
     * Camera changes drive two things: settings are reapplied when the camera leaves Close, and
     * the FU dialog learns the new facing.
     */
    private final IPushCamera.CameraStateChangeCallback mCameraStateChangeCallback = new IPushCamera.CameraStateChangeCallback()
    {
        @Override
        public void onCameraStateChanged(IPushCamera.CameraState oldCameraState, IPushCamera.CameraState cameraState)
        {
            // A transition from Close means the camera has just opened, so settings are applied
            // again before frames flow.
            if (oldCameraState == IPushCamera.CameraState.Close)
            {
                applyBeauty();
            }

            // Only the FU dialog is told about facing. States other than Front and Back are
            // ignored.
            if (mBeautySDKType == AppStreamBeautySDKInfo.FU)
            {
                if (cameraState == IPushCamera.CameraState.Front)
                {
                    getFuBeautySettingsDialog().onCameraChanged(true);
                } else if (cameraState == IPushCamera.CameraState.Back)
                {
                    getFuBeautySettingsDialog().onCameraChanged(false);
                }
            }
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> stream)
        {
            // Returns null, not the room tag used by the other two listeners.
            return null;
        }
    };

    /**
     * Only onPrepare acts: once the FU renderer is ready on the first frame, the dialog's settings
     * are pushed into it. The other callbacks are empty.
     */
    private final FURendererListener mFURendererListener = new FURendererListener()
    {
        @Override
        public void onPrepare()
        {
            getFuBeautySettingsDialog().applyBeauty();
        }

        @Override
        public void onTrackStatusChanged(FUAIProcessorEnum type, int status)
        {

        }

        @Override
        public void onFpsChanged(double fps, double callTime)
        {

        }

        @Override
        public void onRelease()
        {

        }
    };

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // The SDK is installed before settings are applied, so for the Tencent types the dialog
        // already holds the beauty manager when applyBeauty runs.
        initBeautySDK();
        applyBeauty();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Teardown is limited to the active dialog's destroyBeauty. The frame callbacks release
        // their own SDKs when the pusher destroys its texture.
        destroyBeauty();
    }
}
