package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class ItemComboBox extends UndoComboBox {
	private Map itemStates = new HashMap();
	private NamedPoint[] items;
	private int lastIndex;
	private boolean reverting;
	private static String[] decodedStrings;

	public ItemComboBox(NamedPoint[] points) {
		this.items = (NamedPoint[])points.clone();

		for(int i = 0; i < this.items.length; ++i) {
			String name = this.items[i].name;
			this.addItem(name);
		}

		this.lastIndex = 0;
		this.reverting = false;
		ItemSelectionListener2 listener = new ItemSelectionListener2(this);
		this.addItemListener(listener);
	}

	public void addEntry(ValueLabelSink sink) {
		sink.setSource(this);
		ValueHolder2 holder = new ValueHolder2(null);
		this.itemStates.put(sink, holder);
	}

	public void removeEntry(ValueLabelSink sink) {
		sink.setSource((ItemComboBox)null);
		this.itemStates.remove(sink);
	}

	// Returns the first entry whose edited text is no number; otherwise stores
	// all edited values converted from the previously selected item and returns null
	private ValueLabelSink setupActions() {
		boolean changed = false;

		Iterator iterator = this.itemStates.entrySet().iterator();
		Entry entry;
		while(iterator.hasNext()) {
			entry = (Entry)iterator.next();
			ValueLabelSink sink = (ValueLabelSink)entry.getKey();
			ValueHolder2 holder = (ValueHolder2)entry.getValue();
			String text = sink.setupUndo();
			if (!holder.label.equals(text)) {
				changed = true;

				try {
					Double.parseDouble(text);
				} catch (NumberFormatException e) {
					return sink;
				}
			}
		}

		if(!changed) {
			return null;
		} else {
			iterator = this.itemStates.entrySet().iterator();

			while(iterator.hasNext()) {
				entry = (Entry)iterator.next();
				ValueLabelSink sink = (ValueLabelSink)entry.getKey();
				ValueHolder2 holder = (ValueHolder2)entry.getValue();
				String text = sink.setupUndo();
				if(!holder.label.equals(text)) {
					double number = 0.0D;

					try {
						number = Double.parseDouble(text);
					} catch (NumberFormatException e) {
						// unparsable text counts as zero
					}

					holder.amount = (number + this.items[this.lastIndex].x) / this.items[this.lastIndex].y;
					holder.label = text;
				}
			}

			return null;
		}
	}

	private boolean updateEntry(ValueLabelSink sink) {
		ValueHolder2 holder = (ValueHolder2)this.itemStates.get(sink);
		String text = sink.setupUndo();
		if(holder.label.equals(text)) {
			return true;
		} else {
			double number;
			try {
				number = Double.parseDouble(text);
			} catch (NumberFormatException e) {
				return false;
			}

			holder.amount = (number + this.items[this.lastIndex].x) / this.items[this.lastIndex].y;
			holder.label = text;
			return true;
		}
	}

	final void onSelectionChanged() {
		if(this.reverting) {
			this.reverting = false;
		} else {
			int selectedIndex = this.getSelectedIndex();
			ValueLabelSink invalid = this.setupActions();
			if(invalid != null) {
				// an entry holds no number: go back to the previous item
				this.reverting = true;
				this.setSelectedIndex(this.lastIndex);
				MessageDialog.showWarning(this, decodedStrings[0] + invalid.setupUndo() + decodedStrings[1]);
			} else {
				this.lastIndex = selectedIndex;
				Entry entry;
				ValueLabelSink sink;
				for(Iterator iterator = this.itemStates.entrySet().iterator(); iterator.hasNext(); this.setValue(((ValueHolder2)entry.getValue()).amount, sink)) {
					entry = (Entry)iterator.next();
					sink = (ValueLabelSink)entry.getKey();
				}

			}
		}
	}

	public void setValue(double value, ValueLabelSink sink) {
		ValueHolder2 holder = (ValueHolder2)this.itemStates.get(sink);
		holder.amount = value;
		int selectedIndex = this.getSelectedIndex();
		double shown = Math.round((value * this.items[selectedIndex].y - this.items[selectedIndex].x) * 100000.0D) / 100000.0D;
		String text = String.valueOf(shown);
		sink.setLabel(text);
		holder.label = text;
	}

	public boolean refresh(ValueLabelSink sink) {
		return this.updateEntry(sink);
	}

	public double getValue(ValueLabelSink sink) {
		return !this.updateEntry(sink)?0.0D:((ValueHolder2)this.itemStates.get(sink)).amount;
	}

	public void selectIndex(int index) {
		if(index == this.getSelectedIndex()) {
			this.onSelectionChanged();
		} else {
			this.setSelectedIndex(index);
		}
	}

	public int currentIndex() {
		return this.getSelectedIndex();
	}

	private static char[] xorToChars(String string) {
		char[] encoded = string.toCharArray();
		if (encoded.length == 1) {
			encoded[0] ^= 2;
		}
		return encoded;
	}

	private static String xorToString(char[] encoded) {
		for (int i = 0, l = encoded.length; i < l; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 56;
					break;
				case 1:
					key = 83;
					break;
				case 2:
					key = 50;
					break;
				case 3:
					key = 70;
					break;
				default:
					key = 2;
					break;
			}
			encoded[i] ^= key;
		}
		return new String(encoded).intern();
	}

    static {
		decodedStrings = new String[] { xorToString(xorToChars("")), xorToString(xorToChars(""))};
	}
}
