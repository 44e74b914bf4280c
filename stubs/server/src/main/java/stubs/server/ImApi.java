// Stand-in API server: the IM user signature (the Tencent IM stand-in takes any non-empty one).
package stubs.server;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

final class ImApi
{
    private static final byte[] SIG_KEY = "stand-in usersig key".getBytes(StandardCharsets.UTF_8);
    private static final long SIG_EXPIRE = 180L * 24 * 3600;

    static void register(Routes routes)
    {
        routes.auth("user", "usersig", ImApi::usersig);
    }

    /**
     * The session user's signature: sdkappid, user id and expiry, signed with HMAC-SHA256.
     */
    static Reply usersig(Call c) throws Exception
    {
        final long expire = System.currentTimeMillis() / 1000 + SIG_EXPIRE;
        final String content = c.store.config.get("sdkappid") + ":" + c.getUser().user_id + ":" + expire;
        final Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(SIG_KEY, "HmacSHA256"));
        final byte[] sign = mac.doFinal(content.getBytes(StandardCharsets.UTF_8));
        final String usersig = Base64.getEncoder().encodeToString(content.getBytes(StandardCharsets.UTF_8))
                + "." + Base64.getEncoder().encodeToString(sign);
        return Reply.ok().with("usersig", usersig);
    }
}
