package unnamed;

/**
 * Holds the ServerInfo named by the setting devtool.server, a host followed by the path the
 * services lie under (for example localhost/services). Without the setting there is no server, and
 * nothing is sent or fetched.
 */
final class ServerInfoCache {
    private static ServerInfo serverInfo;
    private static boolean read;

    private ServerInfoCache() {
    }

    static synchronized ServerInfo getServerInfo() {
        if (!read) {
            read = true;
            String setting = System.getProperty("devtool.server");
            if (setting != null && setting.length() > 0) {
                int slash = setting.indexOf('/');
                String host = slash < 0 ? setting : setting.substring(0, slash);
                String path = slash < 0 ? "" : setting.substring(slash);
                serverInfo = new ServerInfo(host, path, System.getProperty("devtool.server.contact"));
            }
        }
        return serverInfo;
    }
}
