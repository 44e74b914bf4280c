/*
 * Holds the data for a graffiti gift: a map from gift id to icon url, and an ordered list of
 * placed points, each with an id and integer x and y.
 */
package com.raltedex.module_live.room.module_send_gift.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 涂鸦礼物：每个点放一个礼物图标
 */
public class GraffitiGiftData
{
    /**
     * 礼物id -> 图标地址
     */
    private final Map<String, String> images = new LinkedHashMap<>();
    private final List<Point> points = new ArrayList<>();

    public void setImageUrl(String giftId, String url)
    {
        // Setting a url again for the same gift id replaces the old one, and the LinkedHashMap
        // keeps the first insertion order.
        images.put(giftId, url);
    }

    public String getImageUrl(String giftId)
    {
        return images.get(giftId);
    }

    public void addPoint(Point point)
    {
        points.add(point);
    }

    public List<Point> getPoints()
    {
        // Returns the internal list itself, so callers that modify it change this object's points.
        return points;
    }

    public static class Point
    {
        private String id;
        private int x;
        private int y;

        public String getId()
        {
            return id;
        }

        public void setId(String id)
        {
            this.id = id;
        }

        public int getX()
        {
            return x;
        }

        public void setX(int x)
        {
            this.x = x;
        }

        public int getY()
        {
            return y;
        }

        public void setY(int y)
        {
            this.y = y;
        }
    }
}
