/*
 * A resource model that stores a downloaded file inside a directory chosen by the subclass. The
 * download link's extension picks the mode: "zip" and "rar" archives are unpacked into the
 * directory, and the saved file is the entry named file_name. Any other file is copied as
 * file_name plus the link's extension. getSavedFile computes that path and returns null for any
 * path that resolves outside the directory. Zip entries are checked the same way before unpacking.
 * saveFileImpl deletes the old copy, saves, and reports success only by whether the saved path now
 * exists.
 */
package com.raltedex.live.module.bty.model;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.github.junrar.Junrar;
import com.sd.lib.io.FFileUtils;
import com.sd.lib.io.FZipUtils;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public abstract class BeautyResourceExtModel extends BeautyResourceModel
{
    @Override
    protected final boolean saveFileImpl(File file)
    {
        File directory = getSaveDirectory();
        if (directory == null)
        {
            return false;
        }

        File savedFile = getSavedFile();
        if (savedFile == null)
        {
            return false;
        }

        // The old copy is removed first so that the exists check below reflects only this save.
        FFileUtils.delete(savedFile);
        saveFileToDirectory(file, savedFile, directory);
        // For an archive, this succeeds only if unpacking produced a top-level entry named
        // file_name.
        return savedFile.exists();
    }

    @Override
    public final File getSavedFile()
    {
        File directory = getSaveDirectory();
        if (directory == null)
        {
            return null;
        }

        String fileName = getFile_name();
        if (TextUtils.isEmpty(fileName))
        {
            return null;
        }

        // The extension is taken from the link, for example "zip" for ".../cat.zip". The match
        // below is exact, so "ZIP" does not count as an archive.
        String extension = MimeTypeMap.getFileExtensionFromUrl(getDownload_link());
        // 是否压缩包文件
        boolean isZipFile = "zip".equals(extension) || "rar".equals(extension);

        File file;
        if (isZipFile)
        {
            // 目录名作为文件名
            file = new File(directory, fileName);
        } else
        {
            // 规则名加上链接的扩展名
            if (TextUtils.isEmpty(extension))
            {
                extension = "";
            } else
            {
                extension = "." + extension;
            }
            // For example, file_name "cat" with link ".../cat.png" gives directory/cat.png. A link
            // with no extension gives directory/cat.
            file = new File(directory, fileName + extension);
        }
        // Resolving the canonical path rejects names such as "../cat" that would escape the
        // directory.
        return isInsideDirectory(directory, file) ? file : null;
    }

    private static boolean isInsideDirectory(File directory, File file)
    {
        try
        {
            String base = directory.getCanonicalPath();
            if (!base.endsWith(File.separator))
            {
                // The trailing separator keeps a sibling such as "/res2" from matching the base
                // "/res".
                base = base + File.separator;
            }
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e)
        {
            // If either path cannot be canonicalised, it is treated as outside.
            return false;
        }
    }

    private static boolean isEntriesInsideDirectory(File archive, File directory)
    {
        ZipFile zipFile = null;
        try
        {
            zipFile = new ZipFile(archive);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements())
            {
                File target = new File(directory, entries.nextElement().getName());
                if (!isInsideDirectory(directory, target))
                {
                    // A single escaping entry rejects the whole archive, so nothing is unpacked.
                    return false;
                }
            }
            return true;
        } catch (IOException e)
        {
            // An unreadable archive also yields false, so it is not unzipped and the exists check
            // in saveFileImpl fails.
            return false;
        } finally
        {
            if (zipFile != null)
            {
                try
                {
                    zipFile.close();
                } catch (IOException ignored)
                {
                }
            }
        }
    }

    /**
     * 返回保存目录
     *
     * @return
     */
    protected abstract File getSaveDirectory();

    /**
     * 保存文件到指定目录
     *
     * @param sourceFile     源文件
     * @param savedFile      保存的文件
     * @param saveDirectory  保存目录
     */
    protected void saveFileToDirectory(File sourceFile, File savedFile, File saveDirectory)
    {
        // This uses the same extension rule as getSavedFile, so the file written here and the path
        // checked afterwards agree.
        String extension = MimeTypeMap.getFileExtensionFromUrl(getDownload_link());
        // 是否压缩包文件
        boolean isZipFile = "zip".equals(extension) || "rar".equals(extension);
        if (isZipFile)
        {
            // 解压到目录保存
            if ("rar".equals(extension))
            {
                // The zip reader can't open rar; junrar refuses entries outside the directory.
                try
                {
                    // The unpacked entries land directly in saveDirectory, so the archive must
                    // hold a top-level entry named file_name.
                    Junrar.extract(sourceFile, saveDirectory);
                } catch (Exception e)
                {
                    // Nothing is unpacked, so the save fails.
                }
            } else if (isEntriesInsideDirectory(sourceFile, saveDirectory))
            {
                // Unzips only after every entry has been checked to resolve inside saveDirectory.
                FZipUtils.unzip(sourceFile, saveDirectory);
            }
        } else
        {
            // 复制文件
            FFileUtils.copyFile(sourceFile, savedFile);
        }
    }
}
