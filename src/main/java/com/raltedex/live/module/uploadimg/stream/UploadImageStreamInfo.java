/*
 * Exposes one query, whether images upload to OSS, through DEFAULT, a proxy built over this
 * interface.
 */
package com.raltedex.live.module.uploadimg.stream;

import com.sd.lib.stream.FStream;

public interface UploadImageStreamInfo extends FStream
{
    UploadImageStreamInfo DEFAULT = new ProxyBuilder().build(UploadImageStreamInfo.class);

    /**
     * 是否上传到阿里云OSS
     */
    boolean upiOpenOSS();
}
