package ease.junktype;

/**
 * The chat app each scan type of the chat-app junk screen stands for: 0 WeChat (Toolkit and
 * Home), 2 TikTok (Toolkit).
 */
public final class JunkTypeNames {

    private JunkTypeNames() {
    }

    public static String getName(int type) {
        return type == 2 ? "TikTok" : "WeChat";
    }
}
