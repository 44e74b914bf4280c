/*
 * Shows a two-page pager, with a conversation list on page 0 and a contacts list on page 1, and
 * two underline tabs kept in step with it through a select manager. Selecting a tab moves the
 * pager, and selecting a page selects the tab at the same index. The contacts page loads its data
 * the first time it is shown. A small unread dot sits over the chat tab title and is shown or
 * hidden from the conversation view's unread callback. Message data is reloaded through
 * AppMsgBusiness when the activity resumes, when this view's visibility changes, and when an
 * ERefreshIMUnread event arrives.
 */
package com.raltedex.live.appview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.raltedex.live.R;
import com.raltedex.live.dialog.LivePrivateChatDialog;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.common.stream.ComStreamFriendSelector;
import com.raltedex.live.module.common.view.ComTabUnderline;
import com.raltedex.live.module.common.view.unread.UnreadView;
import com.raltedex.live.module.im.event.ERefreshIMUnread;
import com.raltedex.live.module.msg.activity.MsgUserMessageActivity;
import com.raltedex.live.module.msg.appview.MsgConversationView;
import com.raltedex.live.module.msg.business.AppMsgBusiness;
import com.raltedex.live.module.msg.model.ConversationListModel;
import com.raltedex.live.module.msg.model.SystemMessageBean;
import com.raltedex.live.module.msg.model.UnreadStateModel;
import com.raltedex.module_main.appview.SelectFriendMutualView;
import com.raltedex.module_main.appview.SelectHeadBodyView;
import com.sd.lib.adapter.FPagerAdapter;
import com.sd.lib.dialogview.DialogMenuView;
import com.sd.lib.dialogview.impl.FDialogMenuView;
import com.sd.lib.eventbus.FEventObserver;
import com.sd.lib.selection.config.FViewSelection;
import com.sd.lib.selection.config.PropertiesConfig;
import com.sd.lib.selection.properties.TextViewProperties;
import com.sd.lib.selection.properties.ViewProperties;
import com.sd.lib.selectmanager.FSelectViewManager;
import com.sd.lib.selectmanager.SelectManager;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.utils.context.FResUtil;
import com.sd.lib.viewpager.FViewPager;
import com.sd.libcore.view.FControlView;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天和好友view
 */
public class LiveChatContactsView extends FControlView
{
    /**
     * Built lazily by getUnreadView(), so the conversation callback and onAttachedToWindow share
     * one instance whichever of them runs first.
     */
    private UnreadView viewUnread;

    private ComTabUnderline tab_chat;
    private ComTabUnderline tab_contacts;
    private FViewPager vpg_content;
    /**
     * Items are registered in the order chat, contacts, so an item's index here equals its pager
     * page index; onPageSelected relies on this.
     */
    private FSelectViewManager<ComTabUnderline> selectViewManager = new FSelectViewManager<>();

    /**
     * Cleared the first time page 1 is selected, so the contacts list requests its data only once
     * per view instance.
     */
    private boolean mIsFirstLoadContacts = true;

    public LiveChatContactsView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    private void init()
    {
        setContentView(R.layout.view_chat_contacts);
        tab_chat = (ComTabUnderline) findViewById(R.id.tab_chat);
        tab_contacts = (ComTabUnderline) findViewById(R.id.tab_contacts);
        vpg_content = (FViewPager) findViewById(R.id.vpg_content);

        // Tabs are set up before the pager, so the initial selection of tab_chat calls
        // setCurrentItem(0) before the pager has an adapter.
        initTabs();
        initViewPager();
    }

    private void initTabs()
    {
        changeLiveTabUnderline(tab_chat, getResources().getString(R.string.chat_message));

        changeLiveTabUnderline(tab_contacts, getResources().getString(R.string.chat_contacts));

        ComTabUnderline[] arr = new ComTabUnderline[]{tab_chat, tab_contacts};

        selectViewManager.addCallback(new SelectManager.Callback<ComTabUnderline>()
        {
            @Override
            public void onSelectedChanged(boolean is_selected, ComTabUnderline item)
            {
                // Only the newly selected tab moves the pager; the deselection callback for the
                // other tab is ignored.
                if (is_selected)
                {
                    if (item == tab_chat)
                    {
                        vpg_content.setCurrentItem(0);
                    } else if (item == tab_contacts)
                    {
                        vpg_content.setCurrentItem(1);
                    }
                }
            }
        });
        selectViewManager.setItems(arr);
        // Makes the chat tab, and so page 0, the starting selection.
        selectViewManager.setSelected(tab_chat, true);
    }

    private void changeLiveTabUnderline(ComTabUnderline tab, String title)
    {
        tab.getTextViewTitle().setText(title);
        tab.getTextViewTitle().setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tab.getTextViewTitle().setTextColor(getResources().getColor(R.color.res_text_gray_s));


        final Typeface tfInit = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
        final Typeface tfSelected = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);

        // Pairs a normal and a selected look for the title: grey regular text when unselected,
        // main-colour bold text when selected, both at 16sp.
        FViewSelection.ofTextView(tab.getTextViewTitle())
                .setConfig(new PropertiesConfig<TextViewProperties>()
                {
                    @Override
                    public void config(TextViewProperties properties, TextViewProperties selectedProperties)
                    {
                        properties.setTextSize(FResUtil.sp2px(16));
                        selectedProperties.setTextSize(FResUtil.sp2px(16));

                        // color
                        properties.setTextColor(getResources().getColor(R.color.res_text_gray_s));
                        selectedProperties.setTextColor(getResources().getColor(R.color.res_main_color));

                        // typeface
                        properties.setTypeface(tfInit);
                        selectedProperties.setTypeface(tfSelected);
                    }
                })
                .setSelected(false);

        // The underline is transparent when unselected and filled with the main colour when
        // selected.
        FViewSelection.ofView(tab.getViewUnderline())
                .setConfig(new PropertiesConfig<ViewProperties>()
                {
                    @Override
                    public void config(ViewProperties properties, ViewProperties selectedProperties)
                    {
                        properties.setWidth(FResUtil.dp2px(75));
                        selectedProperties.setWidth(FResUtil.dp2px(75));

                        properties.setWidth(FResUtil.dp2px(18));
                        selectedProperties.setWidth(FResUtil.dp2px(18));

                        // background
                        properties.setBackgroundColor(getResources().getColor(R.color.transparent));
                        selectedProperties.setBackgroundColor(getResources().getColor(R.color.res_main_color));
                    }
                })
                .setSelected(false);
    }

    private void initViewPager()
    {
        final MsgConversationView chatView = new MsgConversationView(getContext(), null);
        // Passes true to setIsOnlyConversation before the callback is set and before the view goes
        // into the pager.
        chatView.setIsOnlyConversation(true);
        chatView.setConversationCallback(new MsgConversationView.ConversationCallback()
        {
            @Override
            public void onUnreadState(boolean hasUnread)
            {
            }

            @Override
            public void onUnreadStateMultiple(UnreadStateModel model)
            {
                // Resizes only when the height is not already 8dp, so repeated unread callbacks
                // don't reset the size each time.
                if (FViewUtil.getHeight(getUnreadView()) != FResUtil.dp2px(8))
                {
                    FViewUtil.setSize(getUnreadView(), FResUtil.dp2px(8), FResUtil.dp2px(8));
                }
                // The dot is shown if either system messages or conversations have unread items,
                // and hidden only when both are clear.
                if (model.isHasUnreadSystem() || model.isHasUnreadConversation())
                {
                    getUnreadView().setVisibility(VISIBLE);
                } else
                {
                    getUnreadView().setVisibility(GONE);
                }
            }

            @Override
            public void onClickConversation(ConversationListModel model)
            {
                // Opens a bottom-anchored private chat dialog for the conversation's peer.
                LivePrivateChatDialog dialog = new LivePrivateChatDialog(getActivity(), model.getPeer());
                dialog.setGravity(Gravity.BOTTOM);
                dialog.show();
            }

            @Override
            public void onLongClickConversation(final ConversationListModel model)
            {
                // The menu has a single delete item, so any item click removes the long-pressed
                // conversation.
                DialogMenuView dialog = new FDialogMenuView(getContext());
                dialog.setItems(getContext().getString(R.string.msg_del));
                dialog.setCallback(new DialogMenuView.Callback()
                {
                    @Override
                    public void onClickItem(View view, int index, DialogMenuView dialog)
                    {
                        super.onClickItem(view, index, dialog);
                        chatView.removeConversation(model);
                    }
                });
                dialog.getDialoger().show();
            }

            @Override
            public void onClickSystem(SystemMessageBean bean)
            {
                MsgUserMessageActivity.start(getActivity(), bean);
            }
        });

        final SelectFriendMutualView contactsView = new SelectFriendMutualView(getContext(), null);
        contactsView.setOnlyContacts(true);
        contactsView.setItemType(SelectHeadBodyView.ITEM_TYPE.CHAT);
        contactsView.setCallback(new ComStreamFriendSelector.Callback()
        {
            @Override
            public void onFriendSelected(List<UserModel> listSelected)
            {
                // Chats with the first selected friend only; an empty list would make get(0)
                // throw.
                UserModel model = listSelected.get(0);
                LivePrivateChatDialog dialog = new LivePrivateChatDialog(getActivity(), model.getUser_id());
                dialog.setGravity(Gravity.BOTTOM);
                dialog.show();
            }
        });

        // Page order is chat then contacts, matching the tab order in selectViewManager.
        List<View> listView = new ArrayList<>();
        listView.add(chatView);
        listView.add(contactsView);

        vpg_content.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {

            }

            @Override
            public void onPageSelected(int position)
            {
                // Contacts are fetched lazily, on the first swipe or tab switch to page 1, with
                // requestData(false).
                if (position == 1)
                {
                    if (mIsFirstLoadContacts)
                    {
                        mIsFirstLoadContacts = false;
                        contactsView.requestData(false);
                    }
                }

                // Selects the tab at the same index as the page, so swiping keeps the tabs in
                // sync; for example, page 1 selects tab_contacts.
                selectViewManager.setSelected(position, true);
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }
        });

        // The adapter hands back the prebuilt views from listView, so each page keeps its state
        // while the pager is in use.
        LivePagerAdapter adapter = new LivePagerAdapter(getActivity());
        adapter.getDataHolder().setData(listView);
        vpg_content.setAdapter(adapter);
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Pins the unread dot over the chat tab title, offset by 12dp horizontally and 7dp
        // vertically, inside this view as its container.
        getUnreadView().getPoper()
                .setContainer(LiveChatContactsView.this)
                .setTarget(tab_chat.getTextViewTitle())
                .setMarginX(FResUtil.dp2px(12))
                .setMarginY(FResUtil.dp2px(7))
                .attach(true);
    }

    @Override
    public void onActivityResumed(Activity activity)
    {
        AppMsgBusiness.getInstance().loadData();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility)
    {
        super.onVisibilityChanged(changedView, visibility);
        // Reacts only when this view's own visibility changes, not when an ancestor's changes.
        if (changedView == this)
        {
            AppMsgBusiness.getInstance().loadData();
        }
    }

    /**
     * Reloads message data whenever an IM unread refresh is posted; the observer's lifecycle is
     * tied to this view.
     */
    private final FEventObserver<ERefreshIMUnread> mERefreshIMUnreadObserver = new FEventObserver<ERefreshIMUnread>()
    {
        @Override
        public void onEvent(ERefreshIMUnread event)
        {
            AppMsgBusiness.getInstance().loadData();
        }
    }.setLifecycle(this);

    public UnreadView getUnreadView()
    {
        if (viewUnread == null)
        {
            viewUnread = new UnreadView(getContext(), null);
        }
        return viewUnread;
    }

    /**
     * Serves prebuilt page views from the adapter's data holder by position rather than inflating
     * new ones.
     */
    private class LivePagerAdapter extends FPagerAdapter<View>
    {
        public LivePagerAdapter(Activity activity)
        {
            super(activity);
        }

        @Override
        public View getView(ViewGroup container, int position)
        {
            return getDataHolder().get(position);
        }
    }
}
