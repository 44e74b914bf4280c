/*
 * Adapts the Tencent UGC recorder's segment handling to IRecordPartsManager: every call fetches
 * the parts manager from the wrapped TXUGCRecord again and forwards to it, so duration and
 * deletions follow the recorder's parts.
 */
package com.raltedex.live.module.smv.record.sdk.impl;

import com.raltedex.live.module.smv.record.sdk.IRecordPartsManager;
import com.tencent.ugc.TXUGCRecord;

/**
 * 腾讯录制的分段
 */
class TCRecordPartsManager implements IRecordPartsManager
{
    private final TXUGCRecord mRecord;

    public TCRecordPartsManager(TXUGCRecord record)
    {
        mRecord = record;
    }

    @Override
    public int getDuration()
    {
        return mRecord.getPartsManager().getDuration();
    }

    @Override
    public void deleteLast()
    {
        mRecord.getPartsManager().deleteLastPart();
    }

    @Override
    public void deleteAll()
    {
        mRecord.getPartsManager().deleteAllParts();
    }
}
