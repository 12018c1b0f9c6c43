package unnamed;

import java.util.Set;

class SharedState {
    private Set listeners;
    private ClassNamePair owner;
    private long timestamp;

    private SharedState() {
    }

    static long _access$700(SharedState state) {
        return state.timestamp;
    }

    SharedState(SharedStateAccess access) {
        this();
    }

    static ClassNamePair _access$902(SharedState state, ClassNamePair owner) {
        state.owner = owner;
        return owner;
    }

    static Set _access$1002(SharedState state, Set listeners) {
        state.listeners = listeners;
        return listeners;
    }

    static long _access$702(SharedState state, long timestamp) {
        state.timestamp = timestamp;
        return timestamp;
    }

    static Set _access$1000(SharedState state) {
        return state.listeners;
    }

    static ClassNamePair _access$900(SharedState state) {
        return state.owner;
    }
}
