/*
 * Lists countries from AssetUtils.getListCountry in a RecyclerView and hands the tapped one back
 * to the caller with RESULT_OK, as a Serializable extra under EXTRA_MODEL. Callers open it through
 * start with request code EXTRA_REQUEST_CHOOSE_NATIONALITY and read the pick in onActivityResult.
 * Each edit of the search field reruns updateSearchResult. That method filters the loaded list by
 * area code or any of three names, and it can append two areas that initData builds by hand. Those
 * two are not in the unfiltered list and appear only for non-empty search text.
 */
package com.raltedex.live.module.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module.login.R;
import com.raltedex.live.module.login.adapter.ChooseNationalityAdapter;
import com.raltedex.live.module.login.databinding.LoginActChooseNationalityBinding;
import com.raltedex.live.module.login.model.CountryDataOptionModel;
import com.raltedex.live.module.login.utils.AssetUtils;
import com.sd.lib.adapter.callback.OnItemClickCallback;
import com.sd.lib.systemui.statusbar.FStatusBar;
import com.sd.lib.systemui.statusbar.FStatusBarUtils;
import com.sd.lib.utils.FCollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class ChooseNationalityActivity extends BaseActivity
{
    private LoginActChooseNationalityBinding mBinding;

    /**
     * Loaded once in initData. Searches build new lists from it and never modify it, and a null or
     * empty list turns search off entirely.
     */
    private List<CountryDataOptionModel> mListCountry;
    private ChooseNationalityAdapter mAdapter;
    /**
     * Request code given to startActivityForResult; callers must compare against it in
     * onActivityResult to recognise this screen's result.
     */
    public static final int EXTRA_REQUEST_CHOOSE_NATIONALITY = 1;
    /**
     * Kept out of mListCountry and appended by updateSearchResult only when the search matches
     * them.
     */
    private CountryDataOptionModel mAreaHK;
    private CountryDataOptionModel mAreaTW;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_act_choose_nationality);

        FStatusBarUtils.setTransparent(this);
        // Binding must follow setContentView because it wraps the view that call installs, and
        // initData must follow binding because it uses mBinding.
        mBinding = LoginActChooseNationalityBinding.bind(getContentView());
        initData();
    }

    @Override
    protected void onInitContentView(View contentView)
    {
        super.onInitContentView(contentView);
        // The root view adds no padding for system windows, so the layout starts under the status
        // bar made transparent in onCreate.
        contentView.setFitsSystemWindows(false);
    }

    public static void start(Activity from)
    {
        Intent intent = new Intent(from, ChooseNationalityActivity.class);
        from.startActivityForResult(intent, EXTRA_REQUEST_CHOOSE_NATIONALITY);
    }


    private void initData()
    {
        mBinding.viewTitle.getItemMiddle().textTop().setText("选择地区");
        mBinding.etSearch.addTextChangedListener(inputWatcher);
        mAdapter = new ChooseNationalityAdapter(getActivity());
        mAdapter.getCallbackHolder().setOnItemClickCallback(new OnItemClickCallback<CountryDataOptionModel>()
        {
            @Override
            public void onItemClick(final CountryDataOptionModel item, View view)
            {
                Intent intent = new Intent();
                // The caller casts getSerializableExtra(EXTRA_MODEL) back to
                // CountryDataOptionModel, so the item type must stay serializable.
                intent.putExtra(EXTRA_MODEL, item);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // A null or empty result here makes every later search return early, leaving the adapter
        // as it is.
        mListCountry = AssetUtils.getListCountry();

        mAdapter.getDataHolder().setData(mListCountry);
        mBinding.rvContent.setAdapter(mAdapter);
        mAreaHK = new CountryDataOptionModel();
        mAreaTW = new CountryDataOptionModel();
        mAreaHK.setArea_code(852);
        mAreaHK.setCountry_id(71);
        mAreaHK.setName_cn("中国香港");
        mAreaHK.setName_hk("中國香港");
        mAreaHK.setName_en("Hong Kong");
        mAreaTW.setArea_code(886);
        mAreaTW.setCountry_id(169);
        mAreaTW.setName_cn("中国台湾省");
        mAreaTW.setName_hk("中國臺灣省");
        mAreaTW.setName_en("Taiwan");

    }

    public final static String EXTRA_MODEL = "extra_model";

    @Override
    public FStatusBar.Brightness getStatusBarBrightness()
    {
        return FStatusBar.Brightness.light;
    }

    //---- 搜索 start
    private TextWatcher inputWatcher = new TextWatcher()
    {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            // Filtering runs on every keystroke, not when the user confirms.
            updateSearchResult();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {
        }

        @Override
        public void afterTextChanged(Editable s)
        {
        }
    };

    private void updateSearchResult()
    {
        String input = mBinding.etSearch.getText().toString();

        // With nothing to filter, the adapter keeps whatever it showed before.
        if (FCollectionUtil.isEmpty(mListCountry))
        {
            return;
        }

        if (TextUtils.isEmpty(input))
        {
            // Execution continues below even on empty input. Every area code contains the empty
            // string, so the loop re-adds all countries, and the two extra areas are skipped
            // because the check below fails for length 0.
            mAdapter.getDataHolder().setData(mListCountry);
        }
            List<CountryDataOptionModel> listSelected = new ArrayList<>();
            for (int i = 0, size = mListCountry.size(); i < size; i++)
            {
                CountryDataOptionModel item = mListCountry.get(i);
                // Codes are compared as decimal text, so input "85" matches both 852 and 855.
                String areaCode = String.valueOf(item.getArea_code());
                if (areaCode.contains(input))
                {
                    listSelected.add(item);
                } else
                {
                    String name_cn = item.getName_cn();
                    String name_en = item.getName_en();
                    String name_tw = item.getName_hk();

                    // Names are matched case-insensitively through toLowerCase. The else-if chain
                    // adds an item at most once even if several names match, e.g. "hong" matching
                    // "Hong Kong".
                    if (!TextUtils.isEmpty(name_cn) && name_cn.toLowerCase().contains(input.toLowerCase()))
                    {
                        listSelected.add(item);
                    } else if (!TextUtils.isEmpty(name_en) && name_en.toLowerCase().contains(input.toLowerCase()))
                    {
                        listSelected.add(item);
                    } else if (!TextUtils.isEmpty(name_tw) && name_tw.toLowerCase().contains(input.toLowerCase()))
                    {
                        listSelected.add(item);
                    }
                }
            }

            // Both extra areas are appended when the input holds "china" or is on its way to it
            // ("ch", "chi", "chin"); otherwise each is appended when the input matches its own
            // area code or names.
            String lower = input.toLowerCase();
            // Trace: "c" is too short and gives false; "CH" lowercases to "ch", a prefix of
            // "china", and gives true; "chinese" neither contains nor prefixes "china" and gives
            // false.
            boolean china = lower.contains("china") || lower.length() >= 2 && "china".startsWith(lower);
            if (china || (!TextUtils.isEmpty(input) && matchesArea(mAreaHK, input)))
            {
                listSelected.add(mAreaHK);
            }
            if (china || (!TextUtils.isEmpty(input) && matchesArea(mAreaTW, input)))
            {
                listSelected.add(mAreaTW);
            }
            // The result replaces the adapter data, with the extra areas placed after all loaded
            // matches.
            mAdapter.getDataHolder().setData(listSelected);
    }

    /**
     * Area code is matched against the raw input, names against the lowercased input. All name
     * fields are set in initData for both areas this is called with, so none of the toLowerCase
     * calls meets null.
     */
    private static boolean matchesArea(CountryDataOptionModel item, String input)
    {
        String lower = input.toLowerCase();
        return String.valueOf(item.getArea_code()).contains(input)
                || item.getName_cn().toLowerCase().contains(lower)
                || item.getName_en().toLowerCase().contains(lower)
                || item.getName_hk().toLowerCase().contains(lower);
    }


}
