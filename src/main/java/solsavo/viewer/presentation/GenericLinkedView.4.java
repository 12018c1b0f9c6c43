package solsavo.viewer.presentation;

import flgl.gui_util.GBLPanel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.swing.JButton;
import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import solsavo.Viewer;
import solsavo.viewer.ViewerException;
import solsavo.viewer.ViewerInfo;
import solsavo.viewer.ViewerInitData;
import solsavo.viewer.ViewerPriorityData;
import solsavo.viewer.ViewerUpdateData;
import solsavo.viewer.ViewerValueData;
import solsavo.viewer.gui.SubViewer;
import solsavo.viewer.jgrdi.DebugContext;
import solsavo.viewer.jgrdi.Field;
import solsavo.viewer.jgrdi.Type;
import solsavo.viewer.jgrdi.Value;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import unnamed.XmlUtil;
import unnamed.ConfigException;
import unnamed.JdiTypeUtil;
import unnamed.TwoGenerationCache;
import unnamed.ReadOnlyTextArea;

/**
 * Determines the type of the structure, then passes control to the matching
 * StructureType and its presentation view.  Also flips between the user specified and
 * the automatically determined structures.
 */
public class GenericLinkedView implements Viewer
{
	//============================================================================
	// Enabled flag
	//============================================================================
		private static final boolean enabled = false;

	//============================================================================
	// Static members
	//============================================================================
	/** Cache of type name->type hash mappings. */
		private static Map cache;

	/** Cache of the structures associated with type names. */
		private static Map nameMap;

		private static String[] attributeNames;

		private static Set excludedNames;

	/** Cache of type->priority mappings */
		private static TwoGenerationCache pool;

	/** Cache of user-modified StructureTypes keyed by type name and detected structure,
		so user modifications are kept for the type */
		private static TwoGenerationCache fallbackPool;

	/** Scrambled string table. */
		private static String[] strings;

	//============================================================================
	// Instance members
	//============================================================================
	/** Handler for list structures. */
		StructureHolder fieldFinder = new ListStructureProvider(this, null);

	/** Handler for binary tree structures. */
		StructureHolder binaryTreeHandler = new BinaryTreeStructureProvider(this, null);

	/** Handler for hash table structures. */
		StructureHolder hashTableHandler = new HashTableStructureTypeHolder(this, null);

	/** Handler for array structures. */
		StructureHolder arrayHandler = new ArrayStructureTypeHolder(this, null);

	/** Current viewer used to display the data. */
		PresentationView presentationView;

	/** Initialization data for the view used to display the data. */
		ViewerInitData initData;

	/** Configuration restored from a saved state. */
		private Element domElement;

	/** Button used to display user configuration interface. */
		JButton button;

	/** Flag to indicate if the field list should be updated. */
		boolean listFieldsRequested;

	/** Set once the structure type has been established. */
		private boolean busy;

	/** Panel used to display messages. */
		private GBLPanel panel;

	/** Text area used to display messages. */
		private ReadOnlyTextArea dataModel;

	/** Structure type to use for the next view. */
		StructureType candidateType;

	/** Currently active type of the structure. */
		private StructureType activeType;

	/** Type of structure auto detected. */
		private StructureType detectedType;

	/** Settings dialog for choosing the structure type and fields. */
		private StructureSettingsDialog linkState;

	/** List of possible structure options. */
		List items;

	//============================================================================
	// Nested types
	//============================================================================
	/** Information about a structure type. */
		public static class StructureTypeOption
	{
		public StructureType structureType;
		public double confidence;
		public StructureTypeOption(StructureType structureType, double confidence, ConfidenceEQ.Node node)
		{
			this.structureType = structureType;
			this.confidence = confidence;
		}
	}

	//============================================================================
	// Methods used to handle update events.
	//============================================================================
	/** {@inheritDoc} */
		public void update(ViewerValueData valueData, ViewerUpdateData updateData, DebugContext context) throws ViewerException
	{
		// A non-zero update type means the view is already built, so events go straight to it and
		// only the GUI refresh is deferred to the event dispatch thread.
		if (updateData.getUpdateType() != 0) {
			// We are not initializing the view.  Just pass on the events.
			presentationView.update(valueData, updateData, context);
			SwingUtilities.invokeLater(new LinkedGuiUpdater(this));
			return;
		}

		Value value = valueData.getValue();
		Type type = value.getType(context);

		// This pass only gathers the fields for the settings dialog, each marked as shown or not
		// by the active type, and returns without rebuilding the view.
		if (listFieldsRequested) {
			// List update requested
			listFieldsRequested = false;

			Set displayFields = new HashSet();
			// With no active type, or no display fields on it, every field is listed as not shown.
			List typeFields = activeType == null ? Collections.emptyList() : activeType.displayFields;

			if (typeFields != null) displayFields.addAll(typeFields);

			List options = findPossibleStructures(value, context, null);
			List fields = type.getFields(1);

			List displayItems = new ArrayList();
			boolean included;

			for (Iterator it = fields.iterator(); it.hasNext();) {
				Field field = (Field) it.next();
				String name = field.getName();

				included = displayFields.contains(name);
				displayItems.add(new NamedItem(name, included));
			}

			Collections.sort(displayItems);
			SwingUtilities.invokeLater(new RefreshStructsTask(this, options, displayItems));
			return;
		}

		// Records the user's choice per type name and detected structure: a differing choice is
		// kept as a copy so it comes back on later detection, and choosing the detected structure
		// again drops the entry.
		if (candidateType != null && detectedType != null && type != null) {
			String typeName = type.getName(context);

			if (!detectedType.equals(candidateType)) {
				fallbackPool.put(new StructureKey(typeName, detectedType), candidateType.copy());
			}
			else {
				fallbackPool.remove(new StructureKey(typeName, detectedType));
			}
		}

		// Check for a saved user-selected structure type
		if (!busy && domElement != null) {
			try {
				// A ConfigException while reading the saved state is ignored and the structure is
				// then detected automatically.
				Element child = XmlUtil.getChild(domElement, strings[112], false);
				String typeId = null;

				if (child != null) {
					typeId = XmlUtil.getChildText(child, strings[113], false);
				}

				if (typeId != null) {
					if (typeId.equals(strings[107])) {
						candidateType = new ListStructureType();
						busy = true;
					}
					else if (typeId.equals(strings[111])) {
						candidateType = new BinaryTreeStructureType();
						busy = true;
					}

					if (typeId.equals(strings[110])) {
						candidateType = new HashTableStructureType();
						busy = true;
					}

					if (typeId.equals(strings[109])) {
						candidateType = new ArrayStructureType();
						busy = true;
					}

					// Only set when the saved identifier matched one of the four known structures;
					// an unknown identifier leaves detection to run as usual.
					if (busy) {
						candidateType.init(child);
						candidateType.userCreated = true;
					}
				}
			} catch (ConfigException x) {}
		}

		if (!busy) {
			if (type != null) {
				// Check if type has changed
				String typeName = type.getName(context);
				Long cached = (Long) cache.get(typeName);

				// The same name with a different hash means the type itself changed, so the
				// structure cached for the old type is discarded and detection runs again.
				if (cached != null && cached.longValue() != type.getHash()) {
					nameMap.remove(typeName);
				}

				// Check existing struct
				StructureTypeHolder holder = (StructureTypeHolder) nameMap.get(type.getName(context));

				if (holder != null) candidateType = holder.structureType.copy();
			}

			if (candidateType == null) {
				// Retrieve list of possible structures
				List options = findPossibleStructures(value, context, null);

				// With no candidate structure, only the layout is refreshed and no view is built.
				if (options.size() == 0) {
					SwingUtilities.invokeLater(new RefreshLayoutTask(this));
					return;
				}

				// Extract best structure
				StructureTypeOption option = (StructureTypeOption) options.get(0);

				candidateType = option.structureType.copy();
			}

			// Taken before any cached user changes replace candidateType, so the comparison above
			// always sees the auto-detected structure.
			detectedType = candidateType;

			if (type != null) {
				String typeName = type.getName(context);

				// Add new struct to cache
				cache.put(typeName, type.getHash());
				// A copy is cached rather than candidateType itself.
				nameMap.put(typeName, new StructureTypeHolder(candidateType.copy()));

				// Check cached user changes
				StructureType fallback = (StructureType) fallbackPool.get(new StructureKey(typeName, candidateType));

				if (fallback != null) candidateType = fallback.copy();
			}
		}

		if (candidateType != null && domElement != null) {
			// Check for user configuration
			try {
				Element parent = XmlUtil.getChild(domElement, strings[114], false);

				if (parent != null) {
					candidateType.initFields(parent);
					candidateType.fieldsMod = true;
				}
			} catch (ConfigException x) {}
		}

		PresentationView newView = null;

		if (candidateType != null) {
			Element config = null;

			if (domElement != null) {
				try {
					config = XmlUtil.getChild(domElement, strings[108], false);
				}
				catch (ConfigException x) {}
			}

			// Without a saved view configuration, the current view's settings are captured before
			// the view is replaced below, so the new view starts with them.
			if (config == null && presentationView != null) {
				Document doc = null;

				try {
					doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
				} catch (ParserConfigurationException x) {}

				if (doc != null) {
					config = doc.createElement(strings[108]);
					presentationView.toXML(doc, config);
				}
			}

			presentationView = candidateType.createViewer(type, context);
			activeType = candidateType;
			// Cleared so a later update builds a new view only if a new candidate has been set;
			// busy keeps the saved type from being read again.
			candidateType = null;
			busy = true;

			presentationView.build(initData, config);
			newView = presentationView;
			SubViewer.linkSubViewers(this, presentationView);
		}

		// The restored configuration applies only to the first build.
		domElement = null;

		presentationView.setError(null);
		presentationView.update(valueData, updateData, context);

		SwingUtilities.invokeLater(new ApplyViewTask(this, newView));
	}

	/**
	 * The dialog is created once, and the options and fields passed on that first call stay in use
	 * for later calls.
	 */
	final void showOptions(List options, List fields)
	{
		if (linkState == null) {
			linkState = new StructureSettingsDialog(this);
			linkState.setStructureTypes(options, activeType, fields);
		}

		linkState.showDialog(button);
	}

	final void buildPanel()
	{
		// Repeated calls leave the existing message panel in place.
		if (panel != null) return;

		panel = new GBLPanel();

		dataModel = new ReadOnlyTextArea(strings[105]);
		panel.add(dataModel, 31);
		panel.addButtonPanel(strings[106], null, 515, new ForceUpdateListener(this));
		panel.finish();

		initData.setMainPanel(panel, 10);
		initData.setControls(null);
	}

	private void detachViewer(PresentationView view)
	{
		if (panel != null) panel = null;
		if (view != null)  view.addToolBarButton(button);

		presentationView.updateGui();
	}

	/**
	 * Matches the exact class, not subclasses, and returns the first match, or null if none
	 * matches.
	 */
	private StructureType getStructureByClass(Class clazz)
	{
		for (int i = 0; i < items.size(); i++) {
			StructureTypeOption option = (StructureTypeOption) items.get(i);

			if (option.structureType.getClass().equals(clazz))
				return option.structureType;
		}

		return null;
	}

	public void destroy()
	{
		if (presentationView != null) presentationView.destroy();
	}

	public String getViewName()
	{
		return strings[6];
	}

	public void getInfo(ViewerInfo info)
	{
		info.setShortDescription(strings[17]);
		info.setLongDescription(strings[16]);
	}

	/**
	 * Results are cached under the type name plus the hex hash, so a changed type with the same
	 * name gets a new entry, e.g. name "Node" with hash 255 gives the key "Nodeff".
	 */
	public int getPriority(ViewerPriorityData priorityData)
	{
		Value value = priorityData.getValue();
		DebugContext context = priorityData.getDebugContext();

		try {
			// A null value, a set flag, no options, or no option with positive confidence all give
			// Integer.MIN_VALUE; otherwise the priority is 200.
			if (value == null)
				return Integer.MIN_VALUE;

			Type type = value.getType(context);
			String typeName = type.getName(context);

			if (typeName.endsWith(strings[20]))
				return 200;

			if (JdiTypeUtil.isReservedName(typeName)) {
				if (!typeName.startsWith(strings[21]))
					return -100;
			}

			String key = typeName + Long.toHexString(type.getHash());
			Integer val = (Integer) pool.get(key);

			if (val != null) return val.intValue();

			boolean[] computedArg = new boolean[1];
			List options = findPossibleStructures(value, context, computedArg);
			int priority;

			if (!computedArg[0] && (options != null && options.size() > 0)) {
				boolean allZero = true;

				for (Iterator it = options.iterator(); it.hasNext();) {
					StructureTypeOption option = (StructureTypeOption) it.next();

					if (option.confidence > 0) {
						allZero = false;
						break;
					}
				}

				if (allZero) priority = Integer.MIN_VALUE;
				else priority = 200;
			}
			else {
				priority = Integer.MIN_VALUE;
			}

			pool.put(key, priority);
			return priority;
		} catch (ViewerException x) {}

		// Reached only after a ViewerException, in which case nothing is cached.
		return Integer.MIN_VALUE;
	}

	/** Determines the holder to use for the specified structure type
	 ***************************************************************************************/
	public StructureHolder getHandler(StructureType type)
	{
		if (type instanceof ListStructureType)        return fieldFinder;
		if (type instanceof BinaryTreeStructureType)  return binaryTreeHandler;
		if (type instanceof HashTableStructureType)   return hashTableHandler;
		if (type instanceof ArrayStructureType)       return arrayHandler;
		if (type instanceof ListStructureType)        return fieldFinder;
		throw new Error(strings[24]);
	}

	public boolean toXML(Document doc, Element element)
	{
		StructureType type = activeType;
		boolean useDom = false;

		// With no active type, the view was never built, so the saved configuration is copied
		// through unchanged.
		if (type == null) {
			useDom = true;
			type = candidateType;
		}

		if (useDom && domElement != null) {
			XmlUtil.importChildren(domElement, element, doc);
		}
		else {
			// The structure and field sections are written only for a user-chosen structure or
			// changed display fields.
			boolean unvisitedStruct = (type == null || !type.userCreated);
			boolean unvisitedFields = (type == null || !type.displayFieldsChanged());

			if (!unvisitedStruct) {
				Element child = doc.createElement(strings[112]);
				type.toXML(doc, child);
				element.appendChild(child);
			}

			if (!unvisitedFields) {
				Element child = doc.createElement(strings[114]);
				type.fieldsXML(doc, child);
				element.appendChild(child);
			}

			if (presentationView != null) {
				Element child = doc.createElement(strings[108]);

				// Returning false means nothing is worth saving: the view wrote no settings and
				// neither section above was written.
				if (!presentationView.toXML(doc, child) && (unvisitedStruct && unvisitedFields))
					return false;

				element.appendChild(child);
			}
		}

		return true;
	}

	/** First step of unscrambling a string table entry. */
	private static char[] toChars(String text)
	{
		char[] chars = text.toCharArray();

		if (chars.length == 1) {
			chars[0] ^= 0x22;
		}

		return chars;
	}

	/** Second step of unscrambling a string table entry. */
	private static String decode(char[] chars)
	{
		// Each character is XORed with a key picked by its position modulo 5, so applying this
		// twice gives back the input.
		for (int i = 0; i < chars.length; i++) {
			int key;

			switch (i % 5) {
				case 0:
					key = 58;
					break;
				case 1:
					key = 38;
					break;
				case 2:
					key = 56;
					break;
				case 3:
					key = 5;
					break;
				default:
					key = 34;
					break;
			}

			chars[i] = (char) (chars[i] ^ key);
		}

		return new String(chars).intern();
	}

	/** Throws the given throwable without declaring it. */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
