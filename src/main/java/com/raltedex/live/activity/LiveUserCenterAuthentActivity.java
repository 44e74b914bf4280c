/*
 * Streamer verification form backed by the server's verification record. It shows the cached user
 * at once, then fetches the record; bindState caches the returned user, fills the fields and locks
 * or unlocks the form by the user's is_authentication value. The three ID photos are uploaded one
 * by one from the album, and their server paths are stored in mImages by slot. Submitting
 * validates locally through emptyTips, sends every field, then refetches the record so the form
 * reflects the new review state.
 */
package com.raltedex.live.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.raltedex.live.R;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.databinding.ActUserCenterAuthentBinding;
import com.raltedex.live.model.App_user_authentActModel;
import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module.common.glide.GlideUtil;
import com.raltedex.live.module.common.model.UploadImageResult;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.common.stream.ComStreamUploadAppImage;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module_model.common.response.UserInfoResponse;
import com.raltedex.module_common.dao.UserModelDao;
import com.sd.lib.dialogview.DialogMenuView;
import com.sd.lib.dialogview.impl.FDialogMenuView;
import com.sd.lib.title.FTitle;
import com.sd.lib.utils.context.FToast;
import com.sd.libcore.utils.FCommonCallback;

/**
 * 主播认证：姓名、手机号、身份证号、邀请（不填、邀请人、公会）和身份证照片，提交后审核中；显示服务端的审核状态，未通过可以重新提交
 */
public class LiveUserCenterAuthentActivity extends BaseActivity
{
    /**
     * The index into this array is the invite type sent to the server and also the menu item
     * index, so setInviteType only accepts 0 to 2.
     */
    private static final String[] INVITE_TYPES = {"不填写", "邀请人", "公会"};

    private FTitle mTitleView;
    private ActUserCenterAuthentBinding mBinding;
    /**
     * 0不填邀请，1邀请人，2公会
     */
    private int mInviteType;
    /**
     * 上传后的路径：身份证正面、反面、手持身份证
     */
    private final String[] mImages = new String[3];

    @Override
    protected View onCreateTitleView()
    {
        mTitleView = new FTitle(this);
        return mTitleView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_center_authent);
        mBinding = ActUserCenterAuthentBinding.bind(getContentView());
        mTitleView.getItemMiddle().textTop().setText("主播认证");
        mBinding.llInviteType.setOnClickListener(this);
        mBinding.ivPositive.setOnClickListener(this);
        mBinding.ivNegative.setOnClickListener(this);
        mBinding.ivHand.setOnClickListener(this);
        mBinding.btnSubmit.setOnClickListener(this);
        // Starts at type 0 so that only the base fields show until server data arrives.
        setInviteType(0);
        // Shows the locally cached user right away; bindState later replaces it with the server
        // copy.
        bindUser(UserModelDao.query());
        requestAuthentInfo();
    }

    private void requestAuthentInfo()
    {
        CommonInterface.requestAuthentInfo(new AppRequestCallback<App_user_authentActModel>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    bindState(getActModel());
                }
            }
        });
    }

    private void bindUser(UserModel user)
    {
        if (user != null)
        {
            mBinding.tvNickName.setText(user.getNick_name());
            // Sex code 1 shows male, 2 shows female, and any other value shows not set.
            mBinding.tvSex.setText(user.getSex() == 1 ? "男" : user.getSex() == 2 ? "女" : "未设置");
        }
    }

    /**
     * 认证状态：审核中和已通过只能查看，未认证和未通过可以提交
     */
    private void bindState(App_user_authentActModel model)
    {
        final UserModel user = model.getUser();
        // The server's user replaces the cached one so other screens see the new verification
        // state.
        UserModelDao.insertOrUpdate(user);
        bindUser(user);
        final int state = user.getIs_authentication();
        // State 0 means nothing has been submitted, so the fields are only filled from the server
        // for states that have a submission to show.
        if (state != 0)
        {
            mBinding.etName.setText(model.getName());
            mBinding.etMobile.setText(model.getMobile());
            mBinding.etIdentifyNumber.setText(model.getIdentify_number());
            mBinding.etInvite.setText(model.getInvite());
            mBinding.etInviteCode.setText(model.getInvite_code());
            setInviteType(model.getInvite_type());
        }
        mBinding.tvReason.setVisibility(state == 0 ? View.GONE : View.VISIBLE);
        if (state == 1)
        {
            mBinding.tvReason.setText("资料审核中，请耐心等待");
        } else if (state == 2)
        {
            mBinding.tvReason.setText("认证已通过");
        } else if (state == 3)
        {
            mBinding.tvReason.setText("认证未通过：" + model.getReason());
        }
        // Only states 1 (in review) and 2 (approved) lock the form; for example state 3 (rejected)
        // leaves every field and photo enabled for resubmission.
        final boolean editable = state != 1 && state != 2;
        for (View view : new View[]{mBinding.etName, mBinding.etMobile, mBinding.etIdentifyNumber, mBinding.etInvite,
                mBinding.etInviteCode, mBinding.llInviteType, mBinding.ivPositive, mBinding.ivNegative, mBinding.ivHand, mBinding.btnSubmit})
        {
            view.setEnabled(editable);
        }
        mBinding.btnSubmit.setText(state == 1 ? "审核中" : state == 2 ? "已认证" : "提交");
    }

    private void setInviteType(int type)
    {
        mInviteType = type;
        mBinding.tvInviteTypeName.setText(INVITE_TYPES[type]);
        // Type 1 shows the inviter field, type 2 shows the guild code field, and type 0 hides
        // both.
        mBinding.llInviteInfo.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        mBinding.llSocietyCode.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        if (v == mBinding.llInviteType)
        {
            final FDialogMenuView dialog = new FDialogMenuView(this);
            dialog.setItems(INVITE_TYPES);
            dialog.setCallback(new DialogMenuView.Callback()
            {
                @Override
                public void onClickItem(View v, int index, DialogMenuView dialogView)
                {
                    super.onClickItem(v, index, dialogView);
                    dialogView.getDialoger().dismiss();
                    // The dialog is dismissed first, then the picked index becomes the invite
                    // type.
                    setInviteType(index);
                }
            });
            dialog.getDialoger().show();
        } else if (v == mBinding.ivPositive)
        {
            uploadImage(0, mBinding.ivPositive);
        } else if (v == mBinding.ivNegative)
        {
            uploadImage(1, mBinding.ivNegative);
        } else if (v == mBinding.ivHand)
        {
            uploadImage(2, mBinding.ivHand);
        } else if (v == mBinding.btnSubmit)
        {
            clickSubmit();
        }
    }

    /**
     * 从相册选照片上传，显示上传后的照片
     */
    private void uploadImage(final int index, final ImageView imageView)
    {
        ComStreamUploadAppImage.DEFAULT.comUploadOriginAppImageAlbum(this, new FCommonCallback<UploadImageResult>()
        {
            @Override
            public void onSuccess(UploadImageResult result)
            {
                // The upload path is what gets submitted and the URL is only used for display;
                // uploading again for the same slot replaces the earlier path.
                mImages[index] = result.getUploadPath();
                GlideUtil.load(result.getUrl()).into(imageView);
            }

            @Override
            public void onError(int code, String desc)
            {
                FToast.show(desc);
            }
        });
    }

    private void clickSubmit()
    {
        // Stops at the first missing item, shows its tip and sends nothing.
        final String tips = emptyTips();
        if (tips != null)
        {
            FToast.show(tips);
            return;
        }
        // Both invite fields are always sent, whatever the type; the server receives mInviteType
        // to tell which one applies.
        CommonInterface.requestAuthent(text(mBinding.etName), text(mBinding.etMobile), text(mBinding.etIdentifyNumber), mInviteType,
                text(mBinding.etInvite), text(mBinding.etInviteCode), mImages[0], mImages[1], mImages[2], new AppRequestCallback<UserInfoResponse>()
                {
                    @Override
                    public void onSuccess()
                    {
                        if (getActModel().isOk())
                        {
                            // On OK the returned user is cached and the record is refetched, which
                            // moves the form into the locked review state.
                            UserModelDao.insertOrUpdate(getActModel().getUser());
                            FToast.show("提交成功，请等待审核");
                            requestAuthentInfo();
                        }
                    }
                });
    }

    /**
     * 第一个没有填的项的提示，都填了为null
     */
    private String emptyTips()
    {
        // The order of the checks decides which tip appears: with a name entered but no mobile,
        // the mobile tip shows even if photos are also missing.
        if (text(mBinding.etName).isEmpty())
        {
            return "请输入真实姓名";
        } else if (text(mBinding.etMobile).isEmpty())
        {
            return "请输入手机号";
        } else if (text(mBinding.etIdentifyNumber).isEmpty())
        {
            return "请输入身份证号";
        } else if (mInviteType == 1 && text(mBinding.etInvite).isEmpty())
        {
            return "请输入邀请人ID";
        } else if (mInviteType == 2 && text(mBinding.etInviteCode).isEmpty())
        {
            return "请输入公会邀请码";
        } else if (TextUtils.isEmpty(mImages[0]))
        {
            return "请上传身份证正面照片";
        } else if (TextUtils.isEmpty(mImages[1]))
        {
            return "请上传身份证反面照片";
        } else if (TextUtils.isEmpty(mImages[2]))
        {
            return "请上传手持身份证照片";
        }
        return null;
    }

    private static String text(EditText editText)
    {
        // Trimmed, so input that is only spaces counts as empty in emptyTips.
        return editText.getText().toString().trim();
    }
}
