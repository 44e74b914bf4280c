/*
 * Resolves host names for OkHttp by asking TXUGCPublishOptCenter for its stored IPv4 strings, and
 * falls back to the system resolver when there are none.
 */
package com.raltedex.live.module_upload_video.tencent.impl;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

public class HttpDNS implements Dns
{

    @Override
    public List<InetAddress> lookup(String host) throws UnknownHostException
    {
        List<String> ipv4s = TXUGCPublishOptCenter.getInstance().query(host);

        // A null list and an empty list both fall back.
        if (ipv4s == null || ipv4s.size() == 0)
        {
            return Dns.SYSTEM.lookup(host);
        }

        List<InetAddress> addresses = new ArrayList<>();

        for (String ip : ipv4s)
        {
            // An IP literal is parsed without a DNS query, so the addresses keep the order of the
            // returned list.
            addresses.addAll(Arrays.asList(InetAddress.getAllByName(ip)));
        }

        return addresses;
    }
}
