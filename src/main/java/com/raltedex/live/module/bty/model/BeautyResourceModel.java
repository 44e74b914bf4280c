/*
 * An abstract downloadable beauty resource with a name, an image, a download link, a file name, a
 * progress value and a download state of NONE, DOWNLOADING, SAVE or CACHED. getState recomputes
 * the state on each call. It reports CACHED when the saved file exists and a disk-cache tag is
 * present, DOWNLOADING when the download manager holds info for the link (refreshing progress as
 * it does), and otherwise the state last set. saveFile and deleteSavedFile take a lock on the
 * runtime class. saveFile writes the tag only after the file is saved, and deleteSavedFile removes
 * both. Subclasses decide where files live through getSavedFile and saveFileImpl.
 */
package com.raltedex.live.module.bty.model;

import android.text.TextUtils;

import com.raltedex.live.module.log.BeautyLogger;
import com.sd.lib.cache.FCache;
import com.sd.lib.dldmgr.DownloadInfo;
import com.sd.lib.dldmgr.FDownloadManager;
import com.sd.lib.io.FFileUtils;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;

import java.io.File;

public abstract class BeautyResourceModel
{
    public static final int STATE_NONE = 0;
    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_SAVE = 2;
    public static final int STATE_CACHED = 3;

    /**
     * Text fields start as empty strings rather than null.
     */
    private String name = "";
    private String image = "";
    private String download_link = "";
    private String file_name = "";

    /**
     * 文件保存成功后返回
     *
     * @return
     */
    public abstract File getSavedFile();

    /**
     * 保存文件
     *
     * @param file 原文件
     * @return true-保存成功
     */
    protected abstract boolean saveFileImpl(File file);

    /**
     * 当前数据是否为空（相当于当前item是否是reset类型）
     *
     * @return
     */
    public boolean isEmpty()
    {
        // A resource with no link is the reset item. BeautyResourceDownloadTask refuses to
        // download such a model.
        return TextUtils.isEmpty(getDownload_link());
    }

    /**
     * It is volatile so that a state written on one thread, such as by the save task, is seen by
     * readers on another.
     */
    private volatile int state = STATE_NONE;

    /**
     * 获得下载状态
     *
     * @return
     */
    public int getState()
    {
        // The cache check comes first, so a saved and tagged resource reads CACHED even if a
        // download entry remains. A state set to SAVE or NONE is returned only while neither check
        // holds.
        if (isCached())
        {
            state = STATE_CACHED;
        } else if (isDownloading())
        {
            state = STATE_DOWNLOADING;
        }

        return state;
    }

    /**
     * 设置资源的状态
     *
     * @param state
     */
    public void setState(int state)
    {
        this.state = state;
    }

    private int progress;

    public int getProgress()
    {
        return progress;
    }

    public void setProgress(int progress)
    {
        this.progress = progress;
    }

    private boolean isDownloading()
    {
        DownloadInfo downloadInfo = FDownloadManager.getDefault().getDownloadInfo(download_link);
        if (downloadInfo != null)
        {
            // Checking the download also updates the progress field as a side effect.
            progress = downloadInfo.getTransmitParam().getProgress();
            return true;
        } else
        {
            return false;
        }
    }

    //---------- file start ----------

    /**
     * 保存文件
     *
     * @param file
     * @return
     */
    public final boolean saveFile(File file)
    {
        // A null or missing source file fails at once, without taking the lock.
        if (file == null || !file.exists())
        {
            return false;
        }

        // Every instance of the same subclass shares this lock, so their saves and deletes do not
        // overlap. Different subclasses can still run at the same time.
        synchronized (getClass())
        {
            if (saveFileImpl(file))
            {
                // The tag is written only after the file is saved. isCached needs both.
                if (setCachedTag())
                {
                    return true;
                } else
                {
                    FLogger.get(BeautyLogger.class).severe(new FLogBuilder()
                            .clazz(getClass())
                            .add("setCachedTag failed")
                            .pair("name", name)
                            .pair("file_name", file_name)
                            .toString());
                    return false;
                }
            } else
            {
                FLogger.get(BeautyLogger.class).severe(new FLogBuilder()
                        .clazz(getClass())
                        .add("saveFileImpl failed")
                        .pair("name", name)
                        .pair("file_name", file_name)
                        .toString());
                return false;
            }
        }
    }

    /**
     * 删除本地已经缓存的文件
     *
     * @return true-删除了本地已缓存的文件
     */
    public final boolean deleteSavedFile()
    {
        // Only a CACHED resource is deleted. This check runs before the lock is taken.
        if (getState() != STATE_CACHED)
        {
            return false;
        }
        synchronized (getClass())
        {
            File file = getSavedFile();
            if (file == null || !file.exists())
            {
                return false;
            }
            FFileUtils.delete(file);
            deleteCachedTag();
            // After the file and tag are removed, the state is set back to NONE so that a new
            // download can start.
            setState(STATE_NONE);
            FLogger.get(BeautyLogger.class).info(new FLogBuilder()
                    .clazz(getClass())
                    .add("deleteSavedFile")
                    .pair("name", name)
                    .pair("file_name", file_name)
                    .toString());
            return true;
        }
    }

    /**
     * 是否已经缓存
     *
     * @return
     */
    private boolean isCached()
    {
        File file = getSavedFile();
        if (file == null || !file.exists())
        {
            return false;
        }
        return isCachedTag();
    }

    //---------- cached tag start ----------

    private String getCacheTagKey()
    {
        // The key is the class name, "#" and the file name, for example "...StickerModel#cat". Two
        // models of the same class with the same file_name share one tag.
        return getClass().getName() + "#" + file_name;
    }

    private boolean setCachedTag()
    {
        String key = getCacheTagKey();
        // The stored value is fixed. Only whether the key is present matters, as isCachedTag
        // checks with contains.
        return FCache.disk().cacheString().put(key, "cached");
    }

    private boolean isCachedTag()
    {
        String key = getCacheTagKey();
        return FCache.disk().cacheString().contains(key);
    }

    private void deleteCachedTag()
    {
        String key = getCacheTagKey();
        FCache.disk().cacheString().remove(key);
    }

    //---------- cached tag end ----------

    //---------- file end ----------

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getImage()
    {
        return image;
    }

    public void setImage(String image)
    {
        this.image = image;
    }

    public String getDownload_link()
    {
        return download_link;
    }

    public void setDownload_link(String download_link)
    {
        this.download_link = download_link;
    }

    public String getFile_name()
    {
        return file_name;
    }

    public void setFile_name(String file_name)
    {
        this.file_name = file_name;
    }
}
