// Stand-in for the com.sd.lib im library: the kind of a conversation.
package com.sd.lib.im.conversation;

public enum FIMConversationType
{
    C2C,
    Group
}
