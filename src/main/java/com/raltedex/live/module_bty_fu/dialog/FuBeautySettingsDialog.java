/*
 * Connects a tabbed beauty settings dialog to a FaceUnity renderer. The constructor installs
 * filter, type and shape tabs. Each tab callback applies its model through the shared
 * FuBeautySettings to the renderer that getFURenderer creates on first use. The constructor also
 * registers an accelerometer listener that updates the renderer's device orientation from the
 * phone's tilt until destroyBeauty unregisters it. The recorded camera facing picks the renderer's
 * input and output matrices and the sensor's orientation offset, and onStop saves the settings.
 */
package com.raltedex.live.module_bty_fu.dialog;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.faceunity.core.enumeration.CameraFacingEnum;
import com.faceunity.core.enumeration.FUInputTextureEnum;
import com.faceunity.core.enumeration.FUTransformMatrixEnum;
import com.faceunity.nama.FURenderer;
import com.raltedex.live.module.bty.appview.BeautyFilterTabView;
import com.raltedex.live.module.bty.appview.BeautyResourceTabView;
import com.raltedex.live.module.bty.appview.BeautySettingsView;
import com.raltedex.live.module.bty.appview.BeautyShapeTabView;
import com.raltedex.live.module.bty.appview.BeautyTypeTabView;
import com.raltedex.live.module.bty.dialog.BeautySettingsDialog;
import com.raltedex.live.module.log.BeautyLogger;
import com.raltedex.live.module_bty_fu.appview.FuBeautyFilterTabView;
import com.raltedex.live.module_bty_fu.appview.FuBeautyShapeTabView;
import com.raltedex.live.module_bty_fu.appview.FuBeautyStickerTabView;
import com.raltedex.live.module_bty_fu.appview.FuBeautyTypeTabView;
import com.raltedex.live.module_bty_fu.model.FuBeautyFilterModel;
import com.raltedex.live.module_bty_fu.model.FuBeautyShapeModel;
import com.raltedex.live.module_bty_fu.model.FuBeautyStickerModel;
import com.raltedex.live.module_bty_fu.model.FuBeautyTypeModel;
import com.raltedex.live.module_bty_fu.model.settings.FuBeautySettings;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;

import java.util.List;

public class FuBeautySettingsDialog extends BeautySettingsDialog {
    /**
     * Holds the model lists the tabs display and edit; applyBeauty replays it onto the renderer,
     * and onStop saves it.
     */
    private final FuBeautySettings mBeautySettings = new FuBeautySettings();
    /**
     * Starts as front and can change before the renderer exists, so getFURenderer reads it when it
     * first configures the renderer; the sensor listener also reads it on every event.
     */
    private CameraFacingEnum mCameraFacing = CameraFacingEnum.CAMERA_FRONT;
    private final SensorManager mSensorManager;

    private FuBeautyFilterTabView mFuBeautyFilterTabView;
    private FuBeautyTypeTabView mFuBeautyTypeTabView;
    private FuBeautyShapeTabView mFuBeautyShapeTabView;
    private FuBeautyStickerTabView mFuBeautyStickerTabView;

    /**
     * Stays null until the first getFURenderer call; onCameraChanged and the sensor listener check
     * for null, so events before that call only update mCameraFacing.
     */
    private FURenderer mFURenderer;

    public FuBeautySettingsDialog(Activity activity) {
        super(activity);

        // Field initializers run after super returns and before this line, so mBeautySettings is
        // already set when each tab getter reads its model list.
        getBeautySettingsView().setTabHandler(
                BeautySettingsView.tabBeautyFilter(getFuBeautyFilterTabView()),
                BeautySettingsView.tabBeautyType(getFuBeautyTypeTabView()),
                BeautySettingsView.tabBeautyShape(getFuBeautyShapeTabView())
        );

        mSensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        // The listener field is initialized before the constructor body runs, so it is non-null
        // here; it stays registered until destroyBeauty, which must be called to stop sensor
        // callbacks.
        mSensorManager.registerListener(mSensorEventListener, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
    }

    /**
     * The renderer is created lazily on first use, and that first call sets the recorded facing
     * and its matrices.
     */
    public FURenderer getFURenderer() {
        if (mFURenderer == null) {
            mFURenderer = FURenderer.getInstance();
            mFURenderer.setCameraFacing(mCameraFacing);
            mFURenderer.setInputTextureType(FUInputTextureEnum.FU_ADM_FLAG_COMMON_TEXTURE);
            // The same branch as in onCameraChanged, so a renderer created after a camera switch
            // starts with the matching matrix set.
            if (mCameraFacing == CameraFacingEnum.CAMERA_FRONT) {
                applyRendererFront();
            } else {
                applyRendererBack();
            }
        }
        return mFURenderer;
    }

    /**
     * 应用美颜
     */
    public void applyBeauty() {
        FLogger.get(BeautyLogger.class).info(new FLogBuilder()
                .clazz(FuBeautySettingsDialog.class)
                .add("applyBeauty")
                .toString());
        // Goes through getFURenderer, so calling this before any tab event creates and configures
        // the renderer first.
        mBeautySettings.applyBeauty(getFURenderer());
    }

    /**
     * 相机切换回调
     *
     * @param isFront true:前置 false:后置
     */
    public void onCameraChanged(boolean isFront) {
        mCameraFacing = isFront ? CameraFacingEnum.CAMERA_FRONT : CameraFacingEnum.CAMERA_BACK;
        // When no renderer exists yet, only the field changes; getFURenderer applies the stored
        // facing once the renderer is created.
        if (mFURenderer != null) {
            mFURenderer.setCameraFacing(mCameraFacing);
            if (mCameraFacing == CameraFacingEnum.CAMERA_FRONT) {
                applyRendererFront();
            } else {
                applyRendererBack();
            }
        }
    }

    /**
     * 美颜结束
     */
    @Override
    public void destroyBeauty() {
        // The base teardown runs before the sensor listener is removed; orientation updates stop
        // only after this point.
        super.destroyBeauty();
        FLogger.get(BeautyLogger.class).info(new FLogBuilder()
                .clazz(FuBeautySettingsDialog.class)
                .add("destroyBeauty")
                .toString());
        mSensorManager.unregisterListener(mSensorEventListener);
    }

    /**
     * Front camera set: input orientation 0, input buffer and texture mirrored horizontally
     * without rotation, output rotated 180 degrees.
     */
    private void applyRendererFront() {
        mFURenderer.setInputOrientation(0);
        mFURenderer.setInputBufferMatrix(FUTransformMatrixEnum.CCROT0_FLIPHORIZONTAL);
        mFURenderer.setInputTextureMatrix(FUTransformMatrixEnum.CCROT0_FLIPHORIZONTAL);
        mFURenderer.setOutputMatrix(FUTransformMatrixEnum.CCROT180);
    }

    /**
     * Back camera set: input orientation 90, input buffer and texture unrotated and unmirrored,
     * output flipped vertically.
     */
    private void applyRendererBack() {
        mFURenderer.setInputOrientation(90);
        mFURenderer.setInputBufferMatrix(FUTransformMatrixEnum.CCROT0);
        mFURenderer.setInputTextureMatrix(FUTransformMatrixEnum.CCROT0);
        mFURenderer.setOutputMatrix(FUTransformMatrixEnum.CCROT0_FLIPVERTICAL);
    }

    /**
     * Builds the tab once, fills it from the settings list and then attaches the callback; later
     * calls return the same view.
     */
    private FuBeautyFilterTabView getFuBeautyFilterTabView() {
        if (mFuBeautyFilterTabView == null) {
            mFuBeautyFilterTabView = new FuBeautyFilterTabView(getContext(), null);
            List<FuBeautyFilterModel> listBeautyFilter = mBeautySettings.getBeautyFilterSettings().getListBeautyFilter();
            mFuBeautyFilterTabView.setData(listBeautyFilter);
            mFuBeautyFilterTabView.addCallback(new BeautyFilterTabView.Callback<FuBeautyFilterModel>() {
                @Override
                public void onBeautyFilterSelected(FuBeautyFilterModel model) {
                    FLogger.get(BeautyLogger.class).info(new FLogBuilder()
                            .clazz(FuBeautySettingsDialog.class)
                            .add("onBeautyFilterSelected")
                            .pair("name", model.getName())
                            .pair("progress", model.getProgress())
                            .toString());
                    // Selecting a filter and dragging its progress both apply the whole model, so
                    // the renderer always receives the model's current progress.
                    mBeautySettings.applyBeautyFilter(getFURenderer(), model);
                }

                @Override
                public void onBeautyFilterProgressChanged(FuBeautyFilterModel model) {
                    FLogger.get(BeautyLogger.class).info(new FLogBuilder()
                            .clazz(FuBeautySettingsDialog.class)
                            .add("onBeautyFilterProgressChanged")
                            .pair("name", model.getName())
                            .pair("progress", model.getProgress())
                            .toString());
                    mBeautySettings.applyBeautyFilter(getFURenderer(), model);
                }
            });
        }
        return mFuBeautyFilterTabView;
    }

    private FuBeautyTypeTabView getFuBeautyTypeTabView() {
        if (mFuBeautyTypeTabView == null) {
            mFuBeautyTypeTabView = new FuBeautyTypeTabView(getContext(), null);
            List<FuBeautyTypeModel> listBeautyType = mBeautySettings.getBeautyTypeSettings().getListBeautyType();
            mFuBeautyTypeTabView.setData(listBeautyType);
            // Uses setCallback, unlike the filter tab's addCallback.
            mFuBeautyTypeTabView.setCallback(new BeautyTypeTabView.Callback<FuBeautyTypeModel>() {
                @Override
                public boolean checkBeautyType(FuBeautyTypeModel model) {
                    // A reset item opens the reset confirmation with argument 3 and reports false;
                    // any other item reports true.
                    if (model.isReset()) {
                        showResetBeautyTypeDialog(3);
                        return false;
                    }
                    return true;
                }

                @Override
                public void onBeautyTypeSelected(FuBeautyTypeModel model) {
                    FLogger.get(BeautyLogger.class).info(new FLogBuilder()
                            .clazz(FuBeautySettingsDialog.class)
                            .add("onBeautyTypeSelected")
                            .pair("name", model.getName())
                            .pair("progress", model.getProgress())
                            .toString());
                    // Selection and progress changes apply only this model to the renderer, not
                    // the whole type list.
                    mBeautySettings.applyBeautyType(getFURenderer(), model);
                }

                @Override
                public void onBeautyTypeProgressChanged(FuBeautyTypeModel model) {
                    FLogger.get(BeautyLogger.class).info(new FLogBuilder()
                            .clazz(FuBeautySettingsDialog.class)
                            .add("onBeautyTypeProgressChanged")
                            .pair("name", model.getName())
                            .pair("progress", model.getProgress())
                            .toString());
                    mBeautySettings.applyBeautyType(getFURenderer(), model);
                }
            });
        }
        return mFuBeautyTypeTabView;
    }

    private FuBeautyShapeTabView getFuBeautyShapeTabView() {
        if (mFuBeautyShapeTabView == null) {
            mFuBeautyShapeTabView = new FuBeautyShapeTabView(getContext(), null);
            List<FuBeautyShapeModel> listBeautyShape = mBeautySettings.getBeautyShapeSettings().getListBeautyShape();
            mFuBeautyShapeTabView.setData(listBeautyShape);
            mFuBeautyShapeTabView.setCallback(new BeautyShapeTabView.Callback<FuBeautyShapeModel>() {
                @Override
                public boolean checkBeautyShape(FuBeautyShapeModel model) {
                    // Matches the type tab: a reset item opens the shape reset confirmation with
                    // argument 3 and reports false.
                    if (model.isReset()) {
                        showResetBeautyShapeDialog(3);
                        return false;
                    }
                    return true;
                }

                @Override
                public void onBeautyShapeSelected(FuBeautyShapeModel model) {
                    FLogger.get(BeautyLogger.class).info(new FLogBuilder()
                            .clazz(FuBeautySettingsDialog.class)
                            .add("onBeautyShapeSelected")
                            .pair("name", model.getName())
                            .pair("progress", model.getProgress())
                            .toString());
                    // Applies the single shape model; the overload without a model is used only
                    // after a reset.
                    mBeautySettings.applyBeautyShape(getFURenderer(), model);
                }

                @Override
                public void onBeautyShapeProgressChanged(FuBeautyShapeModel model) {
                    FLogger.get(BeautyLogger.class).info(new FLogBuilder()
                            .clazz(FuBeautySettingsDialog.class)
                            .add("onBeautyShapeProgressChanged")
                            .pair("name", model.getName())
                            .pair("progress", model.getProgress())
                            .toString());
                    mBeautySettings.applyBeautyShape(getFURenderer(), model);
                }
            });
        }
        return mFuBeautyShapeTabView;
    }

    /**
     * Unlike the other tab getters, this one passes no data list; only the selection callback is
     * attached.
     */
    private FuBeautyStickerTabView getFuBeautyStickerTabView() {
        if (mFuBeautyStickerTabView == null) {
            mFuBeautyStickerTabView = new FuBeautyStickerTabView(getContext(), null);
            mFuBeautyStickerTabView.setCallback(new BeautyResourceTabView.Callback<FuBeautyStickerModel>() {
                @Override
                public void onBeautyResourceSelected(FuBeautyStickerModel model) {
                    FLogger.get(BeautyLogger.class).info(new FLogBuilder()
                            .clazz(FuBeautySettingsDialog.class)
                            .add("onBeautyStickerSelected")
                            .pair("name", model.getName())
                            .pair("fileName", model.getFile_name())
                            .toString());
                    // Sends the selected sticker model, including its file name as logged above,
                    // to the renderer.
                    mBeautySettings.applyBeautySticker(getFURenderer(), model);
                }
            });
        }
        return mFuBeautyStickerTabView;
    }

    /**
     * Converts accelerometer readings into a device orientation of 0, 90, 180 or 270 for the
     * renderer.
     */
    private final SensorEventListener mSensorEventListener = new SensorEventListener() {

        @Override
        public void onSensorChanged(SensorEvent event) {
            // Readings that arrive before the renderer exists are dropped and not stored; the next
            // event after creation sets the orientation.
            if (mFURenderer != null) {
                float x = event.values[0];
                float y = event.values[1];
                int rotation = 0;
                // At least one axis must exceed 3 m/s², otherwise rotation stays 0. Example: a
                // phone lying flat with x=0.4 and y=0.2 gives 0.
                if (Math.abs(x) > 3 || Math.abs(y) > 3) {
                    // The larger axis wins. x=8, y=2 gives 270, and x=-8 gives 90. y=9, x=1 gives
                    // 0, and y=-9 gives 180.
                    if (Math.abs(x) > Math.abs(y)) {
                        rotation = x > 0 ? 270 : 90;
                    } else {
                        rotation = y > 0 ? 0 : 180;
                    }
                }
                if (mCameraFacing == CameraFacingEnum.CAMERA_FRONT) {
                    // Adds 270 mod 360 for the front camera: 0 becomes 270, 90 becomes 0, 180
                    // becomes 90, and 270 becomes 180.
                    mFURenderer.setDeviceOrientation((rotation + 270) % 360);
                } else {
                    mFURenderer.setDeviceOrientation(rotation);
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    /**
     * Resets the type settings, reapplies the whole type list through the model-less overload, and
     * then reloads the tab so its items show the reset values.
     */
    @Override
    protected void onResetBeautyType(int type) {
        FLogger.get(BeautyLogger.class).info(new FLogBuilder()
                .clazz(FuBeautySettingsDialog.class)
                .add("onResetBeautyType")
                .pair("type", type)
                .toString());
        mBeautySettings.getBeautyTypeSettings().reset();
        // Must come after reset so the renderer receives the reset values rather than the previous
        // ones.
        mBeautySettings.applyBeautyType(getFURenderer());

        List<FuBeautyTypeModel> listBeautyType = mBeautySettings.getBeautyTypeSettings().getListBeautyType();
        // Passes the list again after reset so the tab redraws from the current model values.
        getFuBeautyTypeTabView().setData(listBeautyType);
    }

    /**
     * Same order as the type reset: clear the shape settings, reapply every shape to the renderer,
     * then refresh the shape tab.
     */
    @Override
    protected void onResetBeautyShape(int type) {
        FLogger.get(BeautyLogger.class).info(new FLogBuilder()
                .clazz(FuBeautySettingsDialog.class)
                .add("onResetBeautyShape")
                .pair("type", type)
                .toString());
        mBeautySettings.getBeautyShapeSettings().reset();
        mBeautySettings.applyBeautyShape(getFURenderer());

        List<FuBeautyShapeModel> listBeautyShape = mBeautySettings.getBeautyShapeSettings().getListBeautyShape();
        getFuBeautyShapeTabView().setData(listBeautyShape);
    }

    @Override
    protected void onStop() {
        // The settings are saved every time the dialog stops, after the base stop runs.
        super.onStop();

        //保存美颜参数
        mBeautySettings.save();
    }
}
