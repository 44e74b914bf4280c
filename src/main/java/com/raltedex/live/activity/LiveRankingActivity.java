package com.raltedex.live.activity;

/**
 * 直播排名页面：主播排行
 */
public class LiveRankingActivity extends LiveAnchorRankYesterdayActivity
{
}
