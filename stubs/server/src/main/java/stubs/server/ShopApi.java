// Stand-in API server: the shop (a store's goods, goods pushed in a room, the cart, goods pages).
package stubs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ShopApi
{
    static void register(Routes routes)
    {
        routes.auth("shop", "store_info", ShopApi::storeInfo);
        routes.auth("shop", "apply_store", ShopApi::applyStore);
        routes.auth("shop", "push_goods", ShopApi::pushGoods);
        routes.auth("shop", "view_push_goods", ShopApi::viewPushGoods);
        routes.auth("shop", "del_push_goods", ShopApi::delPushGoods);
        routes.auth("many_shop", "join_shopping", ShopApi::joinShopping);
        routes.auth("pai_user", "open_goods_url", ShopApi::openGoodsUrl);
    }

    /**
     * A user's store: its state and the goods on sale (podcast_user_id).
     */
    static Reply storeInfo(Call c)
    {
        final Store.User user = c.store.getUser(c.str("podcast_user_id"));
        if (user == null)
        {
            return Reply.fail("用户不存在");
        }
        final List<ShopStore.Goods> list = new ArrayList<>();
        for (ShopStore.Goods goods : c.store.shop.goods.values())
        {
            if (goods.user_id.equals(user.user_id))
            {
                list.add(goods);
            }
        }
        return Reply.ok().with("store_status", user.store_status).with("list", list)
                .with("reason", c.store.shop.reasons.getOrDefault(user.user_id, ""));
    }

    /**
     * The session user applies for a store (not applied, or refused): it is then in review.
     */
    static Reply applyStore(Call c)
    {
        final Store.User user = c.getUser();
        if (user.store_status == 1 || user.store_status == 2)
        {
            return Reply.fail("店铺已申请");
        }
        user.store_status = 1;
        c.store.shop.reasons.remove(user.user_id);
        return Reply.ok();
    }

    /**
     * The session user (a creator with an open store) pushes one of the store's goods (goods_id).
     */
    static Reply pushGoods(Call c)
    {
        final ShopStore.Goods goods = c.store.shop.goods.get(c.str("goods_id"));
        if (c.getUser().store_status != 2 || goods == null || !goods.user_id.equals(c.getUser().user_id))
        {
            return Reply.fail("商品不存在");
        }
        final ShopStore.Push push = new ShopStore.Push();
        push.id = String.valueOf(c.store.nextId());
        push.podcast_user_id = goods.user_id;
        push.goods_id = goods.id;
        c.store.shop.pushes.add(push);
        // the creator's live room shows the push (IM 31)
        for (Store.Room room : c.store.rooms.values())
        {
            if (room.user_id.equals(goods.user_id) && room.live_in == 1)
            {
                RoomFeatureApi.sendToRoom(c, room, RoomFeatureApi.message(c, 31, "goods", Store.map("goods_id", goods.id,
                        "name", goods.name, "imgs", goods.imgs, "price", goods.price, "type", goods.type, "url", goods.url)));
            }
        }
        return Reply.ok().with("id", push.id);
    }

    /**
     * The goods the creator picked on the create form (add_video's video_goods, ids separated by
     * commas) go with its new room: each of its store's goods among them is pushed.
     */
    static void recommendGoods(Call c, Store.Room room)
    {
        for (String id : c.str("video_goods").split(","))
        {
            final ShopStore.Goods goods = c.store.shop.goods.get(id.trim());
            if (goods != null && goods.user_id.equals(room.user_id) && c.getUser().store_status == 2)
            {
                final ShopStore.Push push = new ShopStore.Push();
                push.id = String.valueOf(c.store.nextId());
                push.podcast_user_id = goods.user_id;
                push.goods_id = goods.id;
                c.store.shop.pushes.add(push);
            }
        }
    }

    /**
     * The goods a creator pushed (podcast_user_id), the latest first, with the session user's cart.
     */
    static Reply viewPushGoods(Call c)
    {
        final List<JsonObject> list = new ArrayList<>();
        for (ShopStore.Push push : c.store.shop.pushes)
        {
            if (push.podcast_user_id.equals(c.str("podcast_user_id")))
            {
                final ShopStore.Goods goods = c.store.shop.goods.get(push.goods_id);
                final JsonObject item = Wire.GSON.toJsonTree(goods).getAsJsonObject();
                item.addProperty("id", push.id);
                item.addProperty("goods_id", goods.id);
                list.add(0, item);
            }
        }
        return Reply.ok().with("list", list)
                .with("shopping_cart_num", c.store.shop.cartNumber(c.getUser().user_id))
                .with("shopping_cart_url", c.url("/shop/cart"));
    }

    /**
     * The creator takes back one of the pushed goods (id of the push).
     */
    static Reply delPushGoods(Call c)
    {
        final boolean removed = c.store.shop.pushes.removeIf(push -> push.id.equals(c.str("id"))
                && push.podcast_user_id.equals(c.getUser().user_id));
        return removed ? Reply.ok() : Reply.fail("商品不存在");
    }

    /**
     * Puts number of the goods (goods_id) into the session user's cart.
     */
    static Reply joinShopping(Call c)
    {
        final ShopStore.Goods goods = c.store.shop.goods.get(c.str("goods_id"));
        if (goods == null || goods.type == 1 || c.num("number") < 1)
        {
            return Reply.fail("商品不存在");
        }
        c.store.shop.carts.computeIfAbsent(c.getUser().user_id, k -> new HashMap<>())
                .merge(goods.id, (int) c.num("number"), Integer::sum);
        ChatApi.addUserMessage(c, ChatApi.TYPE_TRADE, goods.user_id, "", "把" + goods.name + "加入了购物车");
        // the creator's live room shows how many users have its goods in their carts (IM 102)
        int buyers = 0;
        for (Map<String, Integer> cart : c.store.shop.carts.values())
        {
            if (cart.keySet().stream().anyMatch(id -> c.store.shop.goods.get(id).user_id.equals(goods.user_id)))
            {
                buyers++;
            }
        }
        for (Store.Room room : c.store.rooms.values())
        {
            if (room.user_id.equals(goods.user_id) && room.live_in == 1)
            {
                RoomFeatureApi.sendToRoom(c, room, RoomFeatureApi.message(c, 102, "num", buyers));
            }
        }
        return Reply.ok().with("shopping_cart_num", c.store.shop.cartNumber(c.getUser().user_id));
    }

    /**
     * The page of the goods (goods_id): its own url for outside goods, else its page here.
     */
    static Reply openGoodsUrl(Call c)
    {
        final ShopStore.Goods goods = c.store.shop.goods.get(c.str("goods_id"));
        if (goods == null)
        {
            return Reply.fail("商品不存在");
        }
        return Reply.ok().with("url", goods.type == 1 ? goods.url : c.url("/shop/goods/" + goods.id));
    }
}
