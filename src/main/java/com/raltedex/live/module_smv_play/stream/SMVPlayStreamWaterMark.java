/*
 * Supplies the watermark image URL and its corner; SMVSaveVideoAlbumTask reads both through
 * DEFAULT when stamping a saved video.
 */
package com.raltedex.live.module_smv_play.stream;

import com.sd.lib.stream.FStream;

public interface SMVPlayStreamWaterMark extends FStream {

    SMVPlayStreamWaterMark DEFAULT = new ProxyBuilder().build(SMVPlayStreamWaterMark.class);

    enum Position {
        top_left, top_right, bottom_left, bottom_right
    }

    String getWaterMarkUrl();

    Position getWaterMarkPosition();

}
