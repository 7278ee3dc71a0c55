/*
 * Keeps one timestamp both in memory and in a KeyValueStore. put writes to both, while getValue
 * rereads the store whenever the held timestamp is more than 30 s before now, e.g. the initial 0
 * forces a read on the first call.
 */
package unnamed;

public class TimedCache {

    private static final int TIMEOUT_MS = 30 * 1000;

    private final KeyValueStore store;
    private long lastUpdate;

    public TimedCache() {
        store = new KeyValueStore(SdkContext.getContext(), StringDecoder.decode(""));
        lastUpdate = 0;
    }

    public void put(long timestamp) {
        store.putLong(StringDecoder.decode(""), timestamp);
        this.lastUpdate = timestamp;
    }

    public long getTimeout() {
        return TIMEOUT_MS;
    }

    public long getValue() {
        long now = System.currentTimeMillis();

        if (now - lastUpdate > TIMEOUT_MS) {
            lastUpdate = store.getLong(StringDecoder.decode(""));
        }

        return lastUpdate;
    }
}
