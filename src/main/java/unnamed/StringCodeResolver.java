package unnamed;

/**
 * A <code>StringIndexLookup</code> that resolves a string through
 * {@link TokenTable#typeIndexOf(String) TokenTable.typeIndexOf}.
 */
 class StringCodeResolver implements StringIndexLookup {
	@Override
	public int lookupIndex(String selectedKeyword) {
		return TokenTable.typeIndexOf(selectedKeyword);
	}
}
