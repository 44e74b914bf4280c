// Stand-in for a Umeng push message (cloud service, not reachable here): its custom key/value pairs.
package com.umeng.message.entity;

import java.util.Map;

public class UMessage
{
    public Map<String, String> extra;
}
