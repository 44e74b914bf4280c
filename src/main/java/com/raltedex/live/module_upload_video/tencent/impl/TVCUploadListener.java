/*
 * Callbacks for an upload: progress as uploaded versus total size, success with an id and URLs, or
 * failure with a code.
 */
package com.raltedex.live.module_upload_video.tencent.impl;

public interface TVCUploadListener
{
    void onSucess(final String updatefileid, final String updatefileUrl, final String picturUrl);

    void onProgress(long totalSize, long uploadedSize);

    void onFailed(int retCode, String retDesc);

}
