/*
 * A Runnable that copies a type-selection result into the ComponentState held for a watch: typed
 * entries, the selected entry and the frame caption. It does nothing for an unknown watch and
 * refreshes the item combo only when the watch is the active target.
 */
package unnamed;

import java.util.List;

class SelectionUpdater implements Runnable {
	final ValueWatch watch;
	final List typeSelections;	
	final TypedEntry selection;
	final String runtimeTypeName;
	final SongEventListener outer;

	SelectionUpdater(SongEventListener owner, ValueWatch watch, List typeSelections, TypedEntry selection, String runtimeTypeName) {
		outer = owner;
		this.watch = watch;
		this.typeSelections = typeSelections;
		this.selection = selection;
		this.runtimeTypeName = runtimeTypeName;
	}

	@Override
	public void run() {
		ComponentState entry = (ComponentState)outer.owner.entries.get(watch);
		if (entry == null) { return; }
		
		entry.typedEntries = typeSelections;
		entry.selectedEntry = selection;
		entry.frame.setCaption(runtimeTypeName);
		
		if (watch == outer.owner.activeTarget) {
			outer.owner.refreshItemCombo();
		}
	}
}
