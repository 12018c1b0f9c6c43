package unnamed;

class StringTypedField extends Option {
	public StringTypedField(String name, String description, char mnemonic, int min,
			int max) {
		super('s', name, mnemonic, min, max, description);
	}
}
