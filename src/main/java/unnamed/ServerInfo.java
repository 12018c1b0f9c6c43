package unnamed;

/**
 * The server the update check, the download notices, the usage statistics and the crash reports
 * go to: its host, the path its services lie under, and the contact named in crash reports
 * (null for the default).
 */
final class ServerInfo {
    private final String host;
    private final String path;
    private final String contact;

    ServerInfo(String host, String path, String contact) {
        this.host = host;
        this.path = path;
        this.contact = contact;
    }

    String getHost() {
        return host;
    }

    String getPath() {
        return path;
    }

    String getContact() {
        return contact;
    }
}
