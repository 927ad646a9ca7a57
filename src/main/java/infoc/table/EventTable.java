package infoc.table;

import java.util.HashMap;

/**
 * Event name to its descriptor, as read from the kfmt table.
 */
public class EventTable<K, V> extends HashMap<K, V> {
}
