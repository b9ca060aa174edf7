// Stand-in: a listener.
package org.bukkit.event;

public interface Listener {
}
