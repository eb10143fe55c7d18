package state;

/**
 * A value whose change is committed later: while pending, the last value waits for commit
 * (DispatchRunnable case 4 commits it).
 */
public abstract class Holder {
    public boolean pending;
    public Object value;

    /** Makes value the committed one; notify tells the watchers. */
    public abstract void commit(Object value, boolean notify);
}
