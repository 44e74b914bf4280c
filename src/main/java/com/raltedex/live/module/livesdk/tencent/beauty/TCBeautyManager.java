/*
 * Wraps a TXBeautyManager so that UI controls can drive beauty effects with integer progress
 * values. Each setter logs its inputs and the held manager through FLogger. It then returns with
 * no effect if the manager is null. Otherwise it converts the progress with transformProgress and
 * forwards it to the matching SDK setter. The manager is supplied once in the constructor and
 * never replaced, so a null manager turns every call into logging only. The style, tone and shape
 * enums select which SDK call runs.
 */
package com.raltedex.live.module.livesdk.tencent.beauty;

import android.graphics.Bitmap;

import com.raltedex.live.module.log.TCBeautyManagerLogger;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;
import com.sd.lib.utils.FMathUtil;
import com.tencent.liteav.beauty.TXBeautyManager;

public class TCBeautyManager
{
    /**
     * Assigned only in the constructor; each setter copies it to a local and checks that copy for
     * null before use.
     */
    private TXBeautyManager mManager;

    public TCBeautyManager(TXBeautyManager manager)
    {
        mManager = manager;

        // Every log entry in this class carries this instance, so entries from different wrappers
        // can be told apart.
        FLogger.get(TCBeautyManagerLogger.class).info(new FLogBuilder()
                .add("create")
                .pair("manager", manager)
                .instance(this)
                .toString());
    }

    /**
     * 设置美颜滤镜
     *
     * @param bitmap
     */
    public void setBeautyFilter(Bitmap bitmap)
    {
        FLogger.get(TCBeautyManagerLogger.class).info(new FLogBuilder()
                .add("setBeautyFilter")
                .pair("bitmap", bitmap)
                .pair("mManager", mManager)
                .instance(this)
                .toString());

        // Read into a local once so the null check and the SDK call use the same reference.
        final TXBeautyManager beautyManager = mManager;
        if (beautyManager == null)
        {
            return;
        }

        // The bitmap, including null, is forwarded as is; no check is made on it here.
        beautyManager.setFilter(bitmap);
    }

    /**
     * 设置美颜滤镜效果 范围[0,100]
     *
     * @param progress
     */
    public void setBeautyFilterProgress(int progress)
    {
        // Unlike the other levels, filter strength maps the [0,100] input onto the [0,1] range
        // instead of [0,9].
        final float transformProgress = transformProgress(0, 100, 0f, 1f, progress);

        FLogger.get(TCBeautyManagerLogger.class).info(new FLogBuilder()
                .add("setBeautyFilterProgress")
                .pair("progress", progress)
                .pair("transformProgress", transformProgress)
                .pair("mManager", mManager)
                .instance(this)
                .toString());

        final TXBeautyManager beautyManager = mManager;
        if (beautyManager == null)
        {
            return;
        }

        beautyManager.setFilterStrength(transformProgress);
    }

    /**
     * 设置磨皮程度 范围[0,100]
     *
     * @param beautyStyle
     * @param progress
     */
    public void setBeautyStyleProgress(TCBeautyStyle beautyStyle, int progress)
    {
        // A null style returns before logging, so such a call leaves no log entry.
        if (beautyStyle == null)
        {
            return;
        }

        final int sdkStyle = beautyStyle.getSdkStyle();
        // Maps [0,100] onto the [0,9] level range shared by the smoothing, tone and most shape
        // setters.
        final float transformProgress = transformProgress(0, 100, 0, 9f, progress);

        FLogger.get(TCBeautyManagerLogger.class).info(new FLogBuilder()
                .add("setBeautyStyle")
                .pair("beautyStyle", beautyStyle)
                .pair("sdkStyle", sdkStyle)
                .pair("progress", progress)
                .pair("transformProgress", transformProgress)
                .pair("mManager", mManager)
                .instance(this)
                .toString());

        final TXBeautyManager beautyManager = mManager;
        if (beautyManager == null)
        {
            return;
        }

        // The style and the level are both sent on every call, so changing only the progress still
        // re-sends the style first.
        beautyManager.setBeautyStyle(sdkStyle);
        beautyManager.setBeautyLevel(transformProgress);
    }

    /**
     * 设置美白、红润等级 范围[0,100]
     *
     * @param beautyCommon
     * @param progress
     */
    public void setBeautyCommonProgress(TCBeautyCommon beautyCommon, int progress)
    {
        // As with the style setter, a null value returns before anything is logged.
        if (beautyCommon == null)
        {
            return;
        }

        final float transformProgress = transformProgress(0, 100, 0, 9f, progress);

        FLogger.get(TCBeautyManagerLogger.class).info(new FLogBuilder()
                .add("setBeautyCommonProgress")
                .pair("beautyCommon", beautyCommon)
                .pair("progress", progress)
                .pair("transformProgress", transformProgress)
                .pair("mManager", mManager)
                .instance(this)
                .toString());

        final TXBeautyManager beautyManager = mManager;
        if (beautyManager == null)
        {
            return;
        }

        // Both TCBeautyCommon constants have a case, each passing the same [0,9] level to its own
        // SDK setter.
        switch (beautyCommon)
        {
            case MeiBai:
                beautyManager.setWhitenessLevel(transformProgress);
                break;
            case HongRun:
                beautyManager.setRuddyLevel(transformProgress);
                break;
        }
    }

    /**
     * 设置美型
     *
     * @param beautyShape
     * @param progress
     */
    public void setBeautyShape(TCBeautyShape beautyShape, int progress)
    {
        // This setter logs before its null check, so a null shape is still recorded, unlike in the
        // style and tone setters.
        FLogger.get(TCBeautyManagerLogger.class).info(new FLogBuilder()
                .add("setBeautyShape")
                .pair("shape", beautyShape)
                .pair("progress", progress)
                .pair("mManager", mManager)
                .instance(this)
                .toString());

        if (beautyShape == null)
        {
            return;
        }

        final TXBeautyManager beautyManager = mManager;
        if (beautyManager == null)
        {
            return;
        }

        // Computed only after both null checks pass; the Chin case ignores it and derives its own
        // value.
        final float transformProgress = transformProgress(0, 100, 0, 9f, progress);

        // Every TCBeautyShape constant has a case, and all except Chin forward the same [0,9]
        // level to their own SDK setter.
        switch (beautyShape)
        {
            case EyeScale:
                beautyManager.setEyeScaleLevel(transformProgress);
                break;
            case FaceSlim:
                beautyManager.setFaceSlimLevel(transformProgress);
                break;
            case FaceV:
                beautyManager.setFaceVLevel(transformProgress);
                break;
            // Chin maps the raw progress from [-100,100] onto [-9,9], so callers must pass a
            // signed value here; the [0,100] mapping above never yields a negative level.
            case Chin:
                // 下巴支持拉伸和收缩，范围[-100,100]
                final float chinLevel = transformProgress(-100, 100, -9f, 9f, progress);
                beautyManager.setChinLevel(chinLevel);
                break;
            case FaceShort:
                beautyManager.setFaceShortLevel(transformProgress);
                break;
            case NoseSlim:
                beautyManager.setNoseSlimLevel(transformProgress);
                break;
            case EyeLighten:
                beautyManager.setEyeLightenLevel(transformProgress);
                break;
            case ToothWhiten:
                beautyManager.setToothWhitenLevel(transformProgress);
                break;
            case WrinkleRemove:
                beautyManager.setWrinkleRemoveLevel(transformProgress);
                break;
            case PounchRemove:
                beautyManager.setPounchRemoveLevel(transformProgress);
                break;
            case SmileLinesRemove:
                beautyManager.setSmileLinesRemoveLevel(transformProgress);
                break;
            case Forehead:
                beautyManager.setForeheadLevel(transformProgress);
                break;
            case EyeDistance:
                beautyManager.setEyeDistanceLevel(transformProgress);
                break;
            case EyeAngle:
                beautyManager.setEyeAngleLevel(transformProgress);
                break;
            case MouthShape:
                beautyManager.setMouthShapeLevel(transformProgress);
                break;
            case NoseWing:
                beautyManager.setNoseWingLevel(transformProgress);
                break;
            case NosePosition:
                beautyManager.setNosePositionLevel(transformProgress);
                break;
            case LipsThickness:
                beautyManager.setLipsThicknessLevel(transformProgress);
                break;
            case FaceBeauty:
                beautyManager.setFaceBeautyLevel(transformProgress);
                break;
        }
    }

    /**
     * 设置动效
     *
     * @param motionTmplPath
     */
    public void setMotion(String motionTmplPath)
    {
        FLogger.get(TCBeautyManagerLogger.class).info(new FLogBuilder()
                .add("setMotion")
                .pair("path", motionTmplPath)
                .pair("mManager", mManager)
                .instance(this)
                .toString());

        final TXBeautyManager beautyManager = mManager;
        if (beautyManager == null)
        {
            return;
        }

        // The template path is forwarded without any check for null or for whether the file
        // exists.
        beautyManager.setMotionTmpl(motionTmplPath);
    }

    /**
     * 设置动效静音
     *
     * @param isMute
     */
    public void setMotionMute(boolean isMute)
    {
        FLogger.get(TCBeautyManagerLogger.class).info(new FLogBuilder()
                .add("setMotionMute")
                .pair("mute", isMute)
                .pair("mManager", mManager)
                .instance(this)
                .toString());

        final TXBeautyManager beautyManager = mManager;
        if (beautyManager == null)
        {
            return;
        }

        beautyManager.setMotionMute(isMute);
    }

    /**
     * 设置绿幕文件
     *
     * @param filePath
     */
    public void setGreenScreenFile(String filePath)
    {
        FLogger.get(TCBeautyManagerLogger.class).info(new FLogBuilder()
                .add("setGreenScreenFile")
                .pair("path", filePath)
                .pair("mManager", mManager)
                .instance(this)
                .toString());

        final TXBeautyManager beautyManager = mManager;
        if (beautyManager == null)
        {
            return;
        }

        // As with the motion template, the path goes to the SDK unchecked.
        beautyManager.setGreenScreenFile(filePath);
    }

    /**
     * Maps current from the [min,max] bounds onto the [outMin,outMax] bounds through FMathUtil and
     * narrows the double result to float; int progress values widen to float on the way in.
     */
    private static float transformProgress(float min, float max, float outMin, float outMax, float current)
    {
        return (float) FMathUtil.transformBoundsValue(min, max, outMin, outMax, current);
    }
}
