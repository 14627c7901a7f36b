package appserver;

/** The areas of the server replacement; each registers its endpoints. */
final class Areas {

    private Areas() {
    }

    static void registerAll(AppServer server) {
    }
}
