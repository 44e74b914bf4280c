/*
 * Bottom-anchored, undimmed dialog with four switches that mirror the BlockAnimatorDao settings
 * and save each toggle as soon as it happens. The constructor loads the saved values into the
 * switches before it registers this dialog as their callback, so loading never reaches
 * onCheckedChanged.
 */
package com.raltedex.module_live.room.module_seq_anim.dialog;

import android.app.Activity;
import android.view.Gravity;

import com.raltedex.live.R;
import com.raltedex.live.databinding.DialogBlockMessageBinding;
import com.raltedex.module_live.room.module_seq_anim.bvc_dao.BlockAnimatorDao;
import com.sd.lib.dialoger.impl.FDialoger;
import com.sd.lib.switchbutton.SwitchButton;

/**
 * 屏蔽消息
 */
public class BlockMessageDialog extends FDialoger implements SwitchButton.OnCheckedChangeCallback {
    public BlockMessageDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_block_message);
        setBackgroundDim(false);
        setPadding(0, 0, 0, 0);
        setGravity(Gravity.BOTTOM);

        mBinding = DialogBlockMessageBinding.bind(getContentView());
        // Each switch starts from its stored value, which is true for any key that was never
        // saved.
        mBinding.sbGiftAnim.setChecked(BlockAnimatorDao.isOpenBigGiftAnim(), false, false);
        mBinding.sbGiftSound.setChecked(BlockAnimatorDao.isOpenBigGiftSound(), false, false);
        mBinding.sbMountAnim.setChecked(BlockAnimatorDao.isOpenMountAnim(), false, false);
        mBinding.sbMountSound.setChecked(BlockAnimatorDao.isOpenMountSound(), false, false);

        // One shared callback serves all four switches, and onCheckedChanged tells them apart.
        mBinding.sbGiftAnim.setOnCheckedChangeCallback(this);
        mBinding.sbGiftSound.setOnCheckedChangeCallback(this);
        mBinding.sbMountAnim.setOnCheckedChangeCallback(this);
        mBinding.sbMountSound.setOnCheckedChangeCallback(this);
    }

    private DialogBlockMessageBinding mBinding;

    @Override
    public void onCheckedChanged(boolean isChecked, SwitchButton sb) {
        // Compares by identity against the bound switches and ignores any switch that is not one
        // of the four; each change is written at once, with no confirm step.
        if (sb == mBinding.sbGiftAnim) {
            BlockAnimatorDao.setIsOpenBigGiftAnim(isChecked);
        } else if (sb == mBinding.sbGiftSound) {
            BlockAnimatorDao.setIsOpenBigGiftSound(isChecked);
        } else if (sb == mBinding.sbMountAnim) {
            BlockAnimatorDao.setIsOpenMountAnim(isChecked);
        } else if (sb == mBinding.sbMountSound) {
            BlockAnimatorDao.setIsOpenMountSound(isChecked);
        }
    }
}
