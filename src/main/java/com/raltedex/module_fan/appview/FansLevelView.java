/*
 * Shows a small fan-club badge for a UserModel: a level-based background image, the level number
 * and the fan-club name. The constructor inflates the layout and turns on uniform auto-sizing for
 * both text views. bindData fills the badge only for users who have joined, and hides the whole
 * view otherwise.
 */
package com.raltedex.module_fan.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.core.widget.TextViewCompat;

import com.raltedex.live.R;
import com.raltedex.live.databinding.FansViewFansLevelBinding;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.module_fan.utils.FansUtil;
import com.sd.lib.utils.FNumberUtil;
import com.sd.libcore.view.FViewGroup;

public class FansLevelView extends FViewGroup
{
    private final FansViewFansLevelBinding mBinding;

    public FansLevelView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        setContentView(R.layout.fans_view_fans_level);
        mBinding = FansViewFansLevelBinding.bind(getContentView());

        // Both text views shrink or grow uniformly between 1 and 100 sp in 1 sp steps to fit their
        // bounds, so long names or large levels are scaled rather than cut off.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(mBinding.tvFansLevel, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mBinding.tvFansLevel, 1, 100, 1, TypedValue.COMPLEX_UNIT_SP);

        TextViewCompat.setAutoSizeTextTypeWithDefaults(mBinding.tvFansName, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mBinding.tvFansName, 1, 100, 1, TypedValue.COMPLEX_UNIT_SP);
    }

    public void bindData(UserModel model)
    {
        // A null model returns early, leaving the current visibility and contents unchanged.
        if (model == null)
        {
            return;
        }

        // Only an is_join_fans of 1 shows the badge; any other value hides it without clearing the
        // old text or image.
        if (model.getIs_join_fans() == 1)
        {
            // The level is parsed once, and the same int drives the background, the text color and
            // the displayed number, so the shown text is the parsed value rather than the raw
            // string.
            final int number_level = FNumberUtil.getInt(model.getFans_level());
            final String fansName = model.getFans_name();
            final int bgLevelResId = FansUtil.getBgLevel(number_level);
            final int textLevelColor = getResources().getColor(FansUtil.getTextLevelColor(number_level));

            mBinding.ivFansBackground.setImageResource(bgLevelResId);
            mBinding.tvFansLevel.setText(String.valueOf(number_level));
            mBinding.tvFansName.setText(fansName);
            mBinding.tvFansLevel.setTextColor(textLevelColor);
            this.setVisibility(VISIBLE);
        } else
        {
            this.setVisibility(GONE);
        }
    }
}
