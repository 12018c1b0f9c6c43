package unnamed;

class IndexedName extends MaskedMenuItem
  {
    public int index;

    public IndexedName(String text, int i)
      {
        super(text);
        index = i;
      }
  }
