package unnamed;

import java.util.Set;

class SharedState {
    private Set listeners;
    private ClassNamePair owner;
    private long timestamp;

    private SharedState() {
    }

    static long getTimestamp(SharedState state) {
        return state.timestamp;
    }

    SharedState(SharedStateAccess access) {
        this();
    }

    static ClassNamePair setOwner(SharedState state, ClassNamePair owner) {
        state.owner = owner;
        return owner;
    }

    static Set setListeners(SharedState state, Set listeners) {
        state.listeners = listeners;
        return listeners;
    }

    static long setTimestamp(SharedState state, long timestamp) {
        state.timestamp = timestamp;
        return timestamp;
    }

    static Set getListeners(SharedState state) {
        return state.listeners;
    }

    static ClassNamePair getOwner(SharedState state) {
        return state.owner;
    }
}
