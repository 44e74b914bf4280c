// Stand-in API server: the app's backend, answering its ctl/act form posts from an in-memory store.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * POST on any path: fields ctl, act, i_type, itype and requestData (base64 of AES/ECB/PKCS5 of the
 * JSON of all params), or plain form fields; form-urlencoded or multipart. Replies are plain JSON.
 * GET serves stored files and pages, PUT stores a file under its path (with an OSS token).
 */
public final class StandInServer
{
    public static final String SESSION_COOKIE = "sid";

    private final HttpServer mHttp;
    private final Store mStore = new Store();
    private final Routes mRoutes = new Routes();

    /**
     * Every area's handlers: a later area adds its class and one line here.
     * The app's CommonInterface pairs, but app/init, user/userinfo and user/follow, are picked
     * names (the real ones are unknown): login/logout, user/state_change_login,
     * user/state_change_logout, user/set_push, user/batch_follow, user/user_home, user/set_black,
     * user/tipoff, app/examine_text, app/examine_image, publish/verify_user, app/prop,
     * app/graffiti_prop, app/chat_prop, index/index, index/recommend, index/new_video,
     * index/refresh_video, index/party (index/classify is UnderageInterface's), index/search_area,
     * index/home_recommend.
     */
    static void registerAll(Routes routes)
    {
        InitApi.register(routes);
        LoginApi.register(routes);
        UserApi.register(routes);
        UserAreaApi.register(routes);
        ImApi.register(routes);
        ChatApi.register(routes);
        MainApi.register(routes);
        VideoApi.register(routes);
        TeenApi.register(routes);
        RoomApi.register(routes);
        RoomCreatorApi.register(routes);
        WalletApi.register(routes);
        SocialApi.register(routes);
        RoomFeatureApi.register(routes);
        ShopApi.register(routes);
        VideoCreateApi.register(routes);
        StartApi.register(routes);
        FansApi.register(routes);
        LivePayApi.register(routes);
        GamesApi.register(routes);
        PkApi.register(routes);
        PartyApi.register(routes);
        UserCenterApi.register(routes);
    }

    /**
     * Binds 127.0.0.1 on the port (0 = a free one); {@link #start()} starts serving.
     */
    public StandInServer(int port) throws IOException
    {
        mHttp = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mHttp.createContext("/", this::exchange);
        registerAll(mRoutes);
    }

    public StandInServer start()
    {
        mHttp.start();
        log("listening on " + getUrl());
        return this;
    }

    public void stop()
    {
        mHttp.stop(0);
    }

    /**
     * The base URL, e.g. http://127.0.0.1:8080/
     */
    public String getUrl()
    {
        return "http://127.0.0.1:" + mHttp.getAddress().getPort() + "/";
    }

    public Store getStore()
    {
        return mStore;
    }

    public static void main(String[] args) throws Exception
    {
        new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
        Thread.currentThread().join();
    }

    static void log(String text)
    {
        System.out.println("[stand-in server] " + text);
    }

    private void exchange(HttpExchange ex) throws IOException
    {
        try
        {
            final String method = ex.getRequestMethod();
            final String path = ex.getRequestURI().getPath();
            if ("POST".equals(method))
            {
                post(ex);
            } else if ("PUT".equals(method))
            {
                final byte[] data = ex.getRequestBody().readAllBytes();
                final boolean allowed;
                synchronized (mStore)
                {
                    // an OSS put carries a token that app/aliyun_sts issued
                    allowed = mStore.ossTokens.contains(ex.getRequestHeaders().getFirst("x-oss-security-token"));
                    if (allowed)
                    {
                        mStore.putFile(path, ex.getRequestHeaders().getFirst("Content-Type"), data);
                    }
                }
                log("PUT " + path + " (" + data.length + " bytes)" + (allowed ? "" : " -> 403"));
                send(ex, allowed ? 200 : 403, "text/plain", new byte[0]);
            } else
            {
                final Store.StoredFile file;
                synchronized (mStore)
                {
                    file = mStore.files.get(path);
                }
                log(method + " " + path + (file == null ? " -> 404" : ""));
                if (file == null)
                {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else
                {
                    send(ex, 200, file.contentType, file.data);
                }
            }
        } catch (Exception e)
        {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally
        {
            ex.close();
        }
    }

    private void post(HttpExchange ex) throws IOException
    {
        final Map<String, String> fields = new LinkedHashMap<>();
        final Map<String, Wire.Part> parts = new LinkedHashMap<>();
        final String type = ex.getRequestHeaders().getFirst("Content-Type");
        final byte[] body = ex.getRequestBody().readAllBytes();
        if (type != null && type.startsWith("multipart/"))
        {
            Wire.parseMultipart(body, type, fields, parts);
        } else
        {
            Wire.parseForm(new String(body, StandardCharsets.UTF_8), fields);
        }
        if (ex.getRequestURI().getRawQuery() != null)
        {
            // an upload endpoint named by URL (the video publisher) carries ctl/act in the query
            Wire.parseForm(ex.getRequestURI().getRawQuery(), fields);
        }

        Reply reply;
        final Call call;
        synchronized (mStore)
        {
            final Map<String, String> params = new LinkedHashMap<>(fields);
            params.remove(Wire.REQUEST_DATA);
            String error = null;
            if (fields.containsKey(Wire.REQUEST_DATA))
            {
                try
                {
                    params.putAll(Wire.decryptParams(fields.get(Wire.REQUEST_DATA)));
                } catch (Exception e)
                {
                    error = "requestData: " + e;
                }
            }
            final Map<String, String> files = new LinkedHashMap<>();
            for (Map.Entry<String, Wire.Part> item : parts.entrySet())
            {
                final Wire.Part part = item.getValue();
                files.put(item.getKey(), mStore.putFile("/files/" + mStore.nextId() + "/" + part.filename, part.contentType, part.data));
            }
            call = new Call(mStore, params, files, ex.getRequestHeaders());
            log("POST " + call.str("ctl") + "/" + call.str("act") + " user=" + (call.getUser() == null ? "-" : call.getUser().user_id)
                    + " " + params + (files.isEmpty() ? "" : " files=" + files));
            if (error != null)
            {
                log(error);
                reply = Reply.fail("请求解析失败");
            } else
            {
                try
                {
                    reply = mRoutes.dispatch(call);
                } catch (Exception e)
                {
                    e.printStackTrace();
                    reply = Reply.fail("服务器错误: " + e);
                }
            }
            // every reply names the config's version: a newer one than the app's makes it init again
            reply.putIfAbsent("init_version", mStore.config.get("init_version"));
        }
        final String json = Wire.GSON.toJson(reply);
        log("  -> " + (json.length() > 600 ? json.substring(0, 600) + "..." : json));
        if (call.newSession != null)
        {
            ex.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + call.newSession + "; Path=/");
        }
        send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException
    {
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        if (data.length > 0)
        {
            try (OutputStream out = ex.getResponseBody())
            {
                out.write(data);
            }
        }
    }
}
