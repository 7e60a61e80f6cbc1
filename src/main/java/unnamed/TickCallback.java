package unnamed;

/**
 * Called by RepeatingTicker on every tick.
 */
interface TickCallback {

    void tick();
}
