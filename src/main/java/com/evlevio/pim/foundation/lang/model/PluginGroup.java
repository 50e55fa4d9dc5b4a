/*
 * Holds an id, a name and a list of Plugin entries. putPlugin appends in call order and keeps
 * duplicates, and getPlugins returns the live list rather than a copy.
 */
package com.evlevio.pim.foundation.lang.model;

import java.util.ArrayList;
import java.util.List;

public class PluginGroup {
	private long id;
	private String name;
	private List<Plugin> plugins = new ArrayList<Plugin>();

	public PluginGroup(long id, String name) {
		this.id = id;
		this.name = name;
	}

	public void putPlugin(Plugin plugin) {
		plugins.add(plugin);
	}

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public List<Plugin> getPlugins() {
		return plugins;
	}
}
