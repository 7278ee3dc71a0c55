package unnamed;

/**
 * The signed-in user, stored locally. Sign-in is a stand-in that signs nobody in, so this stays
 * signed out unless a test sets a user.
 */
public final class UserInfo {
    static KeyValueStore store() {
        return new KeyValueStore(SdkContext.getContext(), "user_info");
    }

    public static boolean isLogin() {
        return store().getBoolean("login", false);
    }

    public static String getAvatar() {
        return store().getString("avatar", "");
    }

    public static String getNickname() {
        return store().getString("nickname", "");
    }

    /** For tests only. */
    public static void setUser(boolean login, String nickname, String avatar) {
        KeyValueStore store = store();
        store.putBoolean("login", login);
        store.putString("nickname", nickname);
        store.putString("avatar", avatar);
    }
}
