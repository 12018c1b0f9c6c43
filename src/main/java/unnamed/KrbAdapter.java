package unnamed;

/**
 * A project listener whose methods do nothing; subclasses override the events they want.
 */
abstract class KrbAdapter implements ProjectListener {

	public void onOpen(TaggedNode project) {
	}

	public void onClose(TaggedNode project) {
	}

	public void onChange(TaggedNode project) {
	}

	public void onSelect(TaggedNode project) {
	}

	public void onRemove(TaggedNode project) {
	}
}
