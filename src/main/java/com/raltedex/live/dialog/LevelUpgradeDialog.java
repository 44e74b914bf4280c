/*
 * Level-up dialog on the level base dialog, with a level-up image and a congratulation title;
 * check decides from stored init data whether to show it.
 */
package com.raltedex.live.dialog;

import android.app.Activity;

import com.raltedex.live.R;
import com.raltedex.live.module_model.init.InitActModel;
import com.raltedex.module_common.dao.InitActModelDao;

/**
 * 等级提升dialog
 */
public class LevelUpgradeDialog extends LevelBaseDialog
{
    public LevelUpgradeDialog(Activity activity)
    {
        super(activity);
        setImageResource(R.drawable.ic_level_upgrade);
        setTitle("恭喜您升到10级！");
        setContent("");
    }

    /**
     * Shows the dialog only when activity is non-null, a stored InitActModel exists,
     * open_upgrade_prompt is 1 and new_level is non-zero; e.g. new_level 5 puts 5 into the title.
     */
    public static void check(Activity activity)
    {
        if (activity == null)
        {
            return;
        }

        final InitActModel model = InitActModelDao.query();
        if (model == null)
        {
            return;
        }

        if (model.getOpen_upgrade_prompt() != 1)
        {
            return;
        }

        if (model.getNew_level() == 0)
        {
            return;
        }

        LevelUpgradeDialog dialog = new LevelUpgradeDialog(activity);
        dialog.setTitle("恭喜您升到" + model.getNew_level() + "级！");
        dialog.setContent("");
        dialog.show();
    }
}
