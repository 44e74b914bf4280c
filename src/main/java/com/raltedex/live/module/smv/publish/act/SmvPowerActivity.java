/*
 * Screen for choosing who may comment. It loads the options from the server and lists their texts
 * as single-choice rows. It pre-checks the option whose comment_restrict matches the RestrictBean
 * passed in extra_key_power, and returns the tapped RestrictBean under the same key. If the
 * request fails or has no list, the screen stays empty.
 */
package com.raltedex.live.module.smv.publish.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.smv.publish.common.SmvCommonInterface;
import com.raltedex.live.module.smv.publish.model.RestrictBean;
import com.raltedex.live.module.smv.publish.model.SmvCommentRestrictModel;
import com.sd.lib.title.FTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择评论权限，传入和返回的都是extra_key_power
 */
public class SmvPowerActivity extends BaseActivity
{
    private FTitle mTitleView;
    private ListView mListView;
    private final List<RestrictBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mListView = new ListView(this);
        // Single-choice mode is what lets setItemChecked show the radio mark for the current
        // option.
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                final Intent intent = new Intent();
                // The whole RestrictBean is returned, which the Intent accepts because the bean is
                // Serializable.
                intent.putExtra("extra_key_power", mList.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        setContentView(mListView);
        mTitleView.getItemMiddle().textTop().setText("评论权限");
        requestData();
    }

    @Override
    protected View onCreateTitleView()
    {
        mTitleView = new FTitle(this);
        return mTitleView;
    }

    private void requestData()
    {
        SmvCommonInterface.requestCommentRestrict(new AppRequestCallback<SmvCommentRestrictModel>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk() && getActModel().getComment_restrict_list() != null)
                {
                    bindData(getActModel().getComment_restrict_list());
                }
            }
        });
    }

    private void bindData(List<RestrictBean> list)
    {
        mList.clear();
        mList.addAll(list);
        // Null when the caller passes no current option; in that case nothing is checked.
        final RestrictBean current = (RestrictBean) getIntent().getSerializableExtra("extra_key_power");
        final List<String> names = new ArrayList<>();
        for (RestrictBean item : list)
        {
            names.add(item.getContent());
        }
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        // Matches by comment_restrict value, because the passed bean is a separate object from the
        // fetched items. If several options share that value, each is checked in turn and
        // single-choice mode keeps only the last.
        for (int i = 0; i < list.size(); i++)
        {
            if (current != null && current.getComment_restrict() == list.get(i).getComment_restrict())
            {
                mListView.setItemChecked(i, true);
            }
        }
    }
}
