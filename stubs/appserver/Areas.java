package appserver;

/** The areas of the server replacement; each registers its endpoints. */
final class Areas {

    private Areas() {
    }

    static void registerAll(AppServer server) {
        LoginApi.register(server);
        Settings.register(server);
        WalletApi.register(server);
        MineApi.register(server);
        GiftApi.register(server);
        MapApi.register(server);
        MessageApi.register(server);
        OtherUserApi.register(server);
        ChatApi.register(server);
    }

    /** Ships each area's data (agreements, dictionaries, ...) into the empty store. */
    static void seedAll(AppServer server) {
        LoginApi.seed(server);
        Settings.seed(server);
        WalletApi.seed(server);
        MineApi.seed(server);
        GiftApi.seed(server);
        MapApi.seed(server);
        MessageApi.seed(server);
        OtherUserApi.seed(server);
        ChatApi.seed(server);
    }
}
